/*
 * Lets an activity pick an image from the gallery, pick a document through a caller-supplied
 * intent, or open a files viewer, and hands each result to a callback. The three result launchers
 * are created when the picker is constructed and send their results to private handlers. The
 * gallery and document handlers turn the returned Uri into a File through resolveUriToFile. That
 * method either reuses the file path that UriPathResolver reports, or copies the content into a
 * fresh .jpg or .pdf created by AttachmentFiles. Only the most recent listener of each kind is
 * kept. pendingUri is a fallback for results that carry no Uri and is cleared whenever a result is
 * resolved.
 */
package com.zenneto.zenneto.utiles

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.zenneto.zenneto.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Random
import kotlin.math.abs

class AttachmentPicker(private val activity: ComponentActivity) {

    private val permissions = PermissionRequester(activity)
    private var isImagePicker = true
    /**
     * Shared by the gallery and document pickers, so a new launch of either one replaces the
     * callback of any earlier launch still waiting.
     */
    private var resultListener: ((File?) -> Unit)? = null
    private var filesListener : ((ArrayList<String>?) -> Unit)? = null
    /**
     * Read only by resolveUriToFile when the result has no Uri, and reset to null on every path
     * through it and on a cancelled document result.
     */
    private var pendingUri: Uri? = null

    // Los ActivityResultLauncher DEBEN registrarse antes de que la Activity
    // pase a STARTED, por eso se declaran como properties de clase.
    private val galleryLauncher = activity.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onMediaUriResult(uri) }

    private val documentLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onDocumentResult(result) }

    private val filesViewerLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onFilesViewerResult(result) }

    fun checkPermission(permission: String): Int = permissions.checkPermission(permission)

    fun launchDocumentPicker(intent: Intent, listener: (File?) -> Unit) {
        resultListener = listener
        // Decides which kind of file copied content goes into: "application/pdf" gives false, so
        // the copy is a .pdf in Documents. A null type gives null != true, which is true, so it is
        // treated as an image.
        isImagePicker = intent.type?.contains("pdf") != true
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        documentLauncher.launch(intent, options)
    }

    fun launchGalleryPicker(listener: (File?) -> Unit) {
        resultListener = listener
        isImagePicker = true
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),options
        )
    }

    fun launchFilesViewer(filesPath: ArrayList<String>,isPdfAllowed: Boolean, listener: (ArrayList<String>?)-> Unit ){
        filesListener = listener
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        filesViewerLauncher.launch(AtvInputFilesViewer.createIntent(activity,filesPath,isPdfAllowed),options)
    }

    fun requestPermission(permission: String, listener: (Int) -> Unit) {
        // Check results 1 and 2 start an interactive flow whose status reaches the listener later;
        // any other value goes to the listener at once.
        when (val check = checkPermission(permission)) {
            1 -> permissions.requestPermission(
                permission, showExplanation = true
            ) { status -> notifyGranted(listener, status) }

            2 -> permissions.showDeniedDialog(
                permission
            ) { status -> notifyRationale(listener, status) }

            else -> listener.invoke(check)
        }
    }

    // Guarda la Uri que se usa cuando el resultado no trae ninguna.
    fun setPendingUri(uri: Uri?) {
        pendingUri = uri
    }

    // Privados

    private fun onMediaUriResult(uri: Uri?) {
        resultListener?.invoke(resolveUriToFile(uri))
    }

    private fun onDocumentResult(result: ActivityResult) {
        // Only the document launcher checks the result code; the gallery handler always resolves,
        // so a null Uri there still falls back to pendingUri.
        if (result.resultCode == Activity.RESULT_OK) resultListener?.invoke(
            resolveUriToFile(result.data?.data)
        )
        else {
            pendingUri = null
            resultListener?.invoke(null)
        }
    }

    private fun onFilesViewerResult(result: ActivityResult) {
        // On cancel or missing data the files listener is never called, so callers cannot rely on
        // a null callback here.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val filesPath = it.getStringArrayListExtra("ARG_FILE_PATH")
                filesListener?.invoke(filesPath)
            }
        }
    }

    private fun resolveUriToFile(uri: Uri?): File? {
        return try {
            // A null Uri yields the pending file only if it exists on disk; the also block clears
            // pendingUri whether or not a file was found.
            if (uri == null) return pendingUri?.path?.let { path -> File(path) }
                ?.takeIf { it.exists() }
                .also { pendingUri = null }

            var contentFile = uri.let { u ->
                val filePath = UriPathResolver.getPath(activity, u)
                // When the Uri maps to an existing file path, that file is returned as is and
                // nothing is copied.
                filePath?.let { File(it) }
            }

            pendingUri = null
            if (contentFile != null && contentFile.exists()) contentFile
            else {
                // The non-null assertion holds because the null case returned above.
                val inputStream = activity.contentResolver.openInputStream(uri!!)
                if (inputStream != null) {
                    val tempFile = if (isImagePicker) createImageFile()
                    else createDocumentFile()
                    // A failed file creation shows a toast and returns null to the listener.
                    tempFile ?: run {
                        Toast.makeText(
                            activity, activity.getString(
                                com.zenneto.zenneto.R.string.AC_ADJUNTO_ERROR_ADJUNTAR
                            ), Toast.LENGTH_LONG
                        ).show()
                        return tempFile
                    }
                    // use closes both streams, even when the copy throws.
                    inputStream.use { input ->
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    tempFile
                } else contentFile
            }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is handled here; it yields null after clearing
            // pendingUri.
            Log.e("IMAGE", e.toString(), e)
            pendingUri = null
            null
        }

    }

    private fun notifyGranted(listener: (Int) -> Unit, status: Int) {
        listener.invoke(status)

    }

    private fun notifyRationale(listener: (Int) -> Unit, status: Int) {
        listener.invoke(status)
    }

    // Si no es para imagenes es para Archivos.
    private fun createDocumentFile(): File? {
        val uniqueId = generateUniqueId(".pdf", Environment.DIRECTORY_DOCUMENTS)
        return AttachmentFiles.createPdfFile(activity, "file_$uniqueId")
    }

    // Crea el archivo .jpg en el que se guardará la imagen.
    fun createImageFile(): File? {
        val uniqueId = generateUniqueId(".jpg", Environment.DIRECTORY_PICTURES)
        return AttachmentFiles.createPictureFile(activity, "file_$uniqueId")
    }

    /**
     * Genera un id para guardar un archivo en el sistema y no tener problemas de tener un mismo nombre.
     */
    private fun generateUniqueId(documentExtension: String, documentType: String): Long {
        // Crear ID único para el nombre del archivo.
        val random = Random(Calendar.getInstance().timeInMillis)
        var uniqueId: Long
        // The generator is seeded with the current time in milliseconds. Each draw is made
        // positive and rejected if zero or if the file already exists, for example -42 becomes 42
        // and file_42.jpg is checked. The "file_" prefix matches the name later passed to
        // AttachmentFiles, so the check looks at the same file that will be created.
        do {
            uniqueId = random.nextLong()
            if (uniqueId != 0L) uniqueId = abs(uniqueId)
        } while (uniqueId == 0L || File(
                AttachmentFiles.getExternalDirectory(
                    activity, documentType
                ), "file_$uniqueId$documentExtension"
            ).exists()
        )
        return uniqueId
    }
}
