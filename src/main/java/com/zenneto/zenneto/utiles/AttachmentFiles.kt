package com.zenneto.zenneto.utiles

import android.content.Context
import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

/**
 * Gestión de directorios de archivos adjuntos de la aplicación.
 */
object AttachmentFiles {

    /**
     * Borra los directorios de imagenes y de documentos de la app.
     */
    fun clearAppFiles(context: Context) {
        // Removes the "ZenneTo" subfolder under both Pictures and Documents; the voucher folder
        // in internal storage is untouched.
        val directory = getExternalDirectory(context, Environment.DIRECTORY_PICTURES)
        if (directory.exists()) directory.deleteRecursively()

        val file = getExternalDirectory(context, Environment.DIRECTORY_DOCUMENTS)
        if (file.exists()) file.deleteRecursively()
    }

    fun clearVoucherFiles(context: Context) {
        val directory = getVoucherDirectory(context)
        if (directory.exists()) directory.deleteRecursively()
    }

    /**
     * Accede al directorio de los archivos de la app y los clasifica por: "Pictures", "Documents".
     */
    fun getExternalDirectory(context: Context, directory: String): File {
        // getExternalFilesDir returns null when external storage is unavailable, in which case
        // File(null, name) resolves "ZenneTo" as a relative path.
        val imagesDir = File(context.getExternalFilesDir(directory),"ZenneTo")

        // mkdir creates only the last level; it relies on getExternalFilesDir having created the
        // parent.
        if(!imagesDir.exists()) imagesDir.mkdir()

        return imagesDir
    }

    fun getVoucherDirectory(context: Context) : File {
        // Lives in internal storage, so clearAppFiles never removes vouchers; only
        // clearVoucherFiles does.
        val directory = File(context.filesDir,"ZenneToVoucher")

        if(!directory.exists()) directory.mkdir()

        return directory
    }

    fun createPictureFile(context: Context, documentName: String): File? {
        return try {
            val path = getExternalDirectory(
                context,
                Environment.DIRECTORY_PICTURES
            )
            val image = File(path, documentName + ".jpg")
            // An existing file with the same name is replaced by an empty one.
            if (image.exists()) image.delete()
            image.createNewFile()
            image
        } catch (e: Exception) {
            // Failures are reported to Crashlytics and returned as null, which makes the caller
            // show the attach-error toast.
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * @param context Contexto de la base.
     * @param documentName Nombre del documento.
     * @return es el archivo el cual se almcenara el pdf.
     */
    fun createPdfFile( context: Context, documentName: String) : File? {
        return try {
            val path = getExternalDirectory(
                context,
                Environment.DIRECTORY_DOCUMENTS
            )

            val image = File(path, "$documentName.pdf")
            if (image.exists()) image.delete()
            image.createNewFile()
            image
        }catch (e: Exception){
            // Unlike createPictureFile, the exception is not reported.
            null
        }
    }
}
