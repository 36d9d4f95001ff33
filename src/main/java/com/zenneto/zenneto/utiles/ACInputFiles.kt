/*
 * Implements a form field that lets the user attach PDF documents, camera photos or gallery
 * images, and keeps their absolute paths in a list. The add button opens a source dialog. Each
 * source checks storage permission, and for the camera also camera permission, through the host's
 * file helper. It then launches a picker whose result goes through addFile, which enforces size
 * and count limits and refreshes the counter, max-files message and add button. The host context
 * must implement InputFilesCallback, because every picker, permission request and the files viewer
 * go through its helper. Values move in and out as one semicolon-joined string through setValue,
 * getValue and the Inputable bridge, and each change reports readiness to the registered listener.
 */
package com.zenneto.zenneto.utiles

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider

import com.zenneto.zenneto.R
import com.zenneto.zenneto.Styleables
import com.zenneto.zenneto.databinding.ViewInputFilesBinding
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.InputableProvider
import com.zenneto.telemedsdk.utils.ReadyNotifier

import java.io.File

/**
 * Limits are read from XML attributes in the constructor and can be replaced later through
 * setMaxFiles and setSizeLimits.
 */
@SuppressLint("SetTextI18n")
class ACInputFiles : LinearLayout, ReadyNotifier, InputableProvider {

    var inputable: Inputable? = null
    var rCInputType: Inputable.InputType = Inputable.InputType.AC_TEXT

    /**
     * Absolute paths of attached files in insertion order; the counter text, getValue and the
     * ready callback are all derived from this list.
     */
    private val files = ArrayList<String>()
    /**
     * Zero means no count limit, since every check requires maxFiles > 0 before comparing; with 3,
     * the third file disables the add button and shows the max-files message.
     */
    private var maxFiles = 0
    private var maxFilesMessageRes = 0
    /**
     * Size limit in KB for files added with isPdf true; 0 disables the check, and maxSizeKb plays
     * the same role for camera and gallery images.
     */
    private var maxCaptureSizeKb = 0
    private var maxSizeKb = 0
    /**
     * String resource ids shown in the size-limit dialog, chosen by whether the rejected file was
     * a PDF.
     */
    private var captureSizeErrorRes = 0
    private var sizeErrorRes = 0
    /**
     * Loaded once in the constructor and appended after the count, so three files display as "3 "
     * followed by this label.
     */
    private var filesLabel = ""
    private lateinit var binding: ViewInputFilesBinding
    /**
     * Applied to the add button while the file count is at or above maxFiles; null is set back
     * once the count is below the limit.
     */
    private var disabledTint: ColorStateList? = null
    private var readyListener: ((Boolean) -> Unit)? = null
    private var addFileListener: ((File) -> Unit)? = null
    /**
     * Set only when the inflating context implements InputFilesCallback.
     */
    private var host: InputFilesCallback? = null

    companion object {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Inflates with this view as parent and attached, so the bindings exist before the
        // editable and required setters below touch them.
        binding = ViewInputFilesBinding.inflate(LayoutInflater.from(context), this, true)

        // a is null when context is null; each read then falls back to the same default the
        // attribute would have.
        val a = context?.theme?.obtainStyledAttributes(
            attrs, Styleables.ACInputFiles, 0, 0
        )
        val displayTitle = a?.getBoolean(Styleables.ACInputFiles_displayTitle, false) ?: false

        maxFiles = a?.getInteger(Styleables.ACInputFiles_maxFiles, 0) ?: 0
        maxFilesMessageRes = a?.getResourceId(Styleables.ACInputFiles_maxFilesMessage, 0) ?: 0
        maxCaptureSizeKb = a?.getInteger(Styleables.ACInputFiles_maxCaptureSize, 0) ?: 0
        maxSizeKb = a?.getInteger(Styleables.ACInputFiles_maxSize, 0) ?: 0
        captureSizeErrorRes = a?.getResourceId(Styleables.ACInputFiles_captureSizeError, 0) ?: 0
        sizeErrorRes = a?.getResourceId(Styleables.ACInputFiles_sizeError, 0) ?: 0
        disabledTint = if (context != null) {
            AppCompatResources.getColorStateList(context, R.color.ac_button_disabled)
        } else {
            null
        }
        // Stays hidden until the count reaches the limit in setValue or addFile.
        binding.inputfilesMaxFiles.visibility = GONE

        if (displayTitle) {
            binding.inputfilesTitleLayout.visibility = VISIBLE
            // a is non-null here, because displayTitle can only be true when the attributes were
            // read.
            val titleRes = a!!.getResourceId(Styleables.ACInputFiles_titleText, 0)
            val helpText = a.getResourceId(Styleables.ACInputFiles_helpText, 0)
            val helpTitle = a.getResourceId(Styleables.ACInputFiles_helpTitle, 0)
            var helpButton = a.getResourceId(Styleables.ACInputFiles_helpButton, 0)

            // In the layout editor the framework setText takes the resource id; at runtime
            // setTextRes is used instead.
            if (isInEditMode) binding.inputfilesTitle.setText(titleRes)
            else binding.inputfilesTitle.setTextRes(titleRes)

            // The help button appears only when a help text resource is given; without a button
            // label resource it falls back to the close-button string.
            if (helpText > 0) {
                if (helpButton == 0) helpButton = R.string.AC_REINTEGRO_GASTO_AYUDA_BOTON_CERRAR
                binding.inputfilesTitleHelpButton.visibility = VISIBLE
                binding.inputfilesTitleHelpButton.setOnClickListener {
                    DialogHelper.showMessageDialogFromResources(
                        context, helpTitle, helpText, helpButton
                    )?.show()
                }
            } else {
                binding.inputfilesTitleHelpButton.visibility = GONE
            }
        } else {
            binding.inputfilesTitleLayout.visibility = GONE
        }

        if (isInEditMode) {
            if (maxFilesMessageRes > 0) {
                binding.inputfilesMaxFiles.setText(maxFilesMessageRes)
            }
        } else {
            binding.inputfilesMaxFiles.setTextRes(maxFilesMessageRes)
        }

        // Resolves the label through ConfigCache, using the resource's entry name as key rather
        // than its numeric id.
        filesLabel = ConfigCache.getString2(
            context!!,
            context.resources.getResourceEntryName(R.string.AC_ADJUNTO_X_ARCHIVOS_ADJUNTOS)
        )

        val placeholder = a?.getResourceId(Styleables.ACInputFiles_placeholder, 0) ?: 0
        // Assigned after the title layout visibility is settled, because the required setter puts
        // the mandatory marker beside the title only when the title is visible.
        required = a?.getBoolean(Styleables.ACInputFiles_required, false) ?: false
        editable = a?.getBoolean(Styleables.ACInputFiles_editable, true) ?: true

        // Opens the files viewer on the current list; a non-null result replaces the whole list
        // through setValue. Nothing happens without a host.
        binding.inputfilesAdjuntos.setOnClickListener {
            val h = host
            if (h != null) {
                h.getInputFilesHelper().launchFilesViewer(files, editable) { result ->
                    if (result != null) {
                        setValue(result)
                    }
                }
            }
        }

        if (isInEditMode) {
            if (placeholder > 0) binding.inputfilesText.setText(placeholder)
            isClickable = true
        } else {
            binding.inputfilesText.setTextRes(placeholder)
        }

        // Without a callback host the attachments counter is disabled; if editable, the add button
        // only shows an explanatory dialog.
        if (context is InputFilesCallback) {
            host = context
        } else {
            binding.inputfilesAdjuntos.isEnabled = false
        }
    }

    /**
     * When storage permission is missing this returns early; checkStoragePermission has already
     * requested it, and its callback relaunches a PDF picker under code 203.
     */
    private fun openPdfPicker() {
        if (!checkStoragePermission(203)) return
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Files picked here are checked against the PDF size limit.
        host?.getInputFilesHelper()?.launchDocumentPicker(intent) { file ->
            addFile(file, true)
        }
    }

    private fun openGalleryPicker() {
        if (!checkStoragePermission(201)) return
        // Images from the gallery are checked against maxSizeKb.
        host?.getInputFilesHelper()?.launchGalleryPicker { file ->
            addFile(file, false)
        }
    }

    /**
     * Builds the source chooser anchored to the bottom of the screen with a slide animation; each
     * button dismisses the dialog before launching its source.
     */
    private fun showSourceDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_inputfile_picker, null)
        builder.setView(view)
        val dialog = builder.create()
        // Must run before the dialog is shown for the title bar to be removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.DialogAnimationBottom

        view.findViewById<View>(R.id.dialog_inputfile_btn_document).setOnClickListener {
            dialog.dismiss()
            openPdfPicker()
        }

        view.findViewById<View>(R.id.dialog_inputfile_btn_camera).setOnClickListener {
            dialog.dismiss()
            openCamera()
        }

        view.findViewById<View>(R.id.dialog_inputfile_btn_galeria).setOnClickListener {
            dialog.dismiss()
            openGalleryPicker()
        }

        dialog.show()
    }


    /**
     * Returns true only when the host helper reports 0 for storage permission. Otherwise it starts
     * a request and returns false at once. If the request later returns 0, the request code
     * selects what to resume: 201 an image picker, 202 the camera, 203 the PDF picker. Without a
     * host it returns false and requests nothing.
     */
    private fun checkStoragePermission(requestCode: Int): Boolean {
        val h = host ?: return false
        return if (h.getInputFilesHelper().checkPermission("PERMISO_ALMACENAMIENTO") == 0) {
            true
        } else {
            h.getInputFilesHelper().requestPermission("PERMISO_ALMACENAMIENTO") { result ->
                if (result == 0) {
                    when (requestCode) {
                        201 -> {
                            // This resumed gallery path uses a content picker restricted to images
                            // rather than launchGalleryPicker; its files are still sized as
                            // images.
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "image/*"
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                            h.getInputFilesHelper().launchDocumentPicker(intent) { file ->
                                addFile(file, false)
                            }
                        }
                        // openCamera rechecks storage permission, then checks camera permission.
                        202 -> openCamera()
                        203 -> {
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "application/pdf"
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            h.getInputFilesHelper().launchDocumentPicker(intent) { file ->
                                addFile(file, true)
                            }
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Requires a non-null host, which both callers check first. Returns null after showing an
     * error toast when the helper cannot create the image file.
     */
    private fun createCameraIntent(): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = host!!.getInputFilesHelper().createImageFile()
        return if (file != null) {
            val uri = Uri.fromFile(file)
            // The helper receives the plain file Uri, while the camera app gets a FileProvider
            // content Uri under the package name plus ".provider" authority, with read and write
            // grants.
            host!!.getInputFilesHelper().setPendingUri(uri)
            val photoUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent
        } else {
            Toast.makeText(context, context.getString(R.string.AC_ADJUNTO_ERROR_ADJUNTAR), Toast.LENGTH_LONG).show()
            null
        }
    }

    /**
     * Needs storage permission first, then camera permission. Each missing permission is requested
     * and the flow resumes from its callback, so one tap may show two prompts before the camera
     * opens.
     */
    private fun openCamera() {
        if (!checkStoragePermission(202)) return
        val h = host ?: return
        if (h.getInputFilesHelper().checkPermission("PERMISO_CAMARA") != 0) {
            h.getInputFilesHelper().requestPermission("PERMISO_CAMARA") { result ->
                if (result == 0) {
                    val intent = createCameraIntent()
                    if (intent != null) {
                        h.getInputFilesHelper().launchDocumentPicker(intent) { file ->
                            addFile(file, false)
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.AC_ADJUNTO_ERROR_ADJUNTAR), Toast.LENGTH_LONG).show()
                    }
                }
            }
            return
        }
        // Camera permission is already held, so the capture starts directly.
        val intent = createCameraIntent()
        if (intent != null) {
            h.getInputFilesHelper().launchDocumentPicker(intent) { file ->
                addFile(file, false)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.AC_ADJUNTO_ERROR_ADJUNTAR), Toast.LENGTH_LONG).show()
        }
    }


    /** Configure the maximum number of files and the message shown once it is reached. */
    fun setMaxFiles(max: Int, messageRes: Int) {
        // Only the message text is updated here; the message visibility and add button state
        // follow the new limit on the next setValue or addFile.
        maxFiles = max
        maxFilesMessageRes = messageRes
        binding.inputfilesMaxFiles.setTextRes(maxFilesMessageRes)
    }

    /** Configure file size limits in KB: [captureMax] applies to PDF documents, [galleryMax] to camera and gallery images. */
    fun setSizeLimits(captureMax: Int, captureError: Int, galleryMax: Int, galleryError: Int) {
        maxCaptureSizeKb = captureMax
        captureSizeErrorRes = captureError
        maxSizeKb = galleryMax
        sizeErrorRes = galleryError
    }

    /**
     * Invoked for each file accepted by addFile after its path joins the list, not for paths
     * restored through setValue.
     */
    fun setAddFileListener(listener: (File) -> Unit) {
        addFileListener = listener
    }

    /**
     * setValue and addFile later set the add button's enabled state from the file count alone, so
     * it can become enabled again while the view is disabled.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        binding.inputfilesAddButton.isEnabled = enable
        binding.inputfilesAdjuntos.isEnabled = enable
    }

    override fun setIsReadyListener(listener: (Boolean) -> Unit) {
        readyListener = listener
    }

    /**
     * Copies the current joined path string into the Inputable before returning it, so callers
     * read the latest value.
     */
    override fun getIInputable(): Inputable? {
        inputable?.inputableValue = getValue()
        return inputable
    }

    /**
     * Hides the title first so the required setter places the mandatory marker beside the text;
     * the stored value is then parsed into the file list.
     */
    fun setIInputable(inputable: Inputable) {
        this.inputable = inputable
        this.binding.inputfilesTitleLayout.visibility = View.GONE
        this.required = inputable.isInputRequired
        this.editable = inputable.isEditable
        binding.inputfilesText.setText(inputable.rcPlaceholder)
        setValue(inputable.inputableValue)
    }

    // True while no file is attached
    override fun isReady(): Boolean = files.isEmpty()

    override fun isValid(): Boolean = required

    /**
     * Both properties expose the live list held by the view, not a copy.
     */
    val filesPath: ArrayList<String>
        get() = files

    val valuePaths: ArrayList<String>
        get() = files

    /**
     * Joins paths with ';' and no trailing separator: [a, b] gives "a;b", and an empty list gives
     * an empty string.
     */
    fun getValue(): String {
        var value = ""
        for (path in files) {
            value = if (value.isEmpty()) path else "$value;$path"
        }
        return value
    }

    /**
     * Assigning true installs a fresh click listener; false removes it and hides the button while
     * keeping its space in the layout.
     */
    var editable = true
        set(d) {
            field = d
            if (d) {
                binding.inputfilesAddButton.visibility = VISIBLE
                binding.inputfilesAddButton.setOnClickListener {
                    binding.inputfilesAddButton.isFocusable = true
                    binding.inputfilesAddButton.requestFocus()
                    // Without a host the click only shows an explanatory dialog.
                    if (host == null) {
                        DialogHelper.showMessageDialog(
                            context, null, "La clase padre debe implementar la interface [IFileInputListener] y en el metodo onCreate de la activity debe crear un objeto [ACInputFilesHelper]", context.getString(R.string.dialog_accept)
                        )?.show()
                    } else {
                        showSourceDialog()
                    }
                }
            } else {
                binding.inputfilesAddButton.setOnClickListener(null)
                binding.inputfilesAddButton.visibility = INVISIBLE
            }
        }

    /**
     * When true, exactly one mandatory marker is shown: beside the title if the title layout is
     * visible, otherwise beside the text.
     */
    var required = false
        set(c) {
            field = c
            if (c) {
                if (binding.inputfilesTitleLayout.visibility == VISIBLE) {
                    binding.inputfilesTitleMandatory.visibility = VISIBLE
                    binding.inputfilesTextMandatory.visibility = INVISIBLE
                } else {
                    binding.inputfilesTitleMandatory.visibility = INVISIBLE
                    binding.inputfilesTextMandatory.visibility = VISIBLE
                }
            } else {
                binding.inputfilesTitleMandatory.visibility = INVISIBLE
                binding.inputfilesTextMandatory.visibility = INVISIBLE
            }
        }

    /**
     * Null or blank clears the list. Otherwise the string is split on ';' and blank pieces are
     * dropped, so "a;;b; " yields two paths. The counter, max-files message and add button then
     * follow the count: with maxFiles 2 and two paths, the add button is tinted and disabled.
     */
    fun setValue(newValue: String?) {
        if (newValue == null || newValue.isBlank()) {
            this.files.clear()
            binding.inputfilesAdjuntos.visibility = INVISIBLE
            binding.inputfilesMaxFiles.visibility = GONE
            binding.inputfilesAddButton.setImageTintList(null)
            binding.inputfilesAddButton.isEnabled = true
        } else {
            this.files.clear()
            for (str in newValue.split(";")) {
                if (!str.isBlank()) this.files.add(str)
            }
            if (!this.files.isEmpty()) {
                binding.inputfilesAdjuntos.visibility = VISIBLE
                binding.inputfilesAdjuntos.setText(this.files.size.toString() + " " + filesLabel)
                if (maxFiles > 0 && this.files.size >= maxFiles) {
                    binding.inputfilesMaxFiles.visibility = VISIBLE
                    binding.inputfilesAddButton.setImageTintList(disabledTint)
                    binding.inputfilesAddButton.isEnabled = false
                } else {
                    binding.inputfilesMaxFiles.visibility = GONE
                    binding.inputfilesAddButton.setImageTintList(null)
                    binding.inputfilesAddButton.isEnabled = true
                }
            } else {
                binding.inputfilesAdjuntos.visibility = INVISIBLE
                binding.inputfilesMaxFiles.visibility = GONE
                binding.inputfilesAddButton.setImageTintList(null)
                binding.inputfilesAddButton.isEnabled = true
            }
        }
        // Reports false only when required and no file is attached. For example, required with an
        // empty list gives false, while required with one path, or not required, gives true.
        readyListener?.invoke(!isValid() || !isReady())
    }

    /**
     * Copies the given paths without filtering blanks and refreshes the same views as the string
     * overload.
     */
    fun setValue(newValue: ArrayList<String>) {
        this.files.clear()
        this.files.addAll(newValue)
        if (!this.files.isEmpty()) {
            binding.inputfilesAdjuntos.visibility = VISIBLE
            binding.inputfilesAdjuntos.setText(this.files.size.toString() + " " + filesLabel)
            if (maxFiles > 0 && this.files.size >= maxFiles) {
                binding.inputfilesMaxFiles.visibility = VISIBLE
                binding.inputfilesAddButton.setImageTintList(disabledTint)
                binding.inputfilesAddButton.isEnabled = false
            } else {
                binding.inputfilesMaxFiles.visibility = GONE
                binding.inputfilesAddButton.setImageTintList(null)
                binding.inputfilesAddButton.isEnabled = true
            }
        } else {
            binding.inputfilesAdjuntos.visibility = INVISIBLE
            binding.inputfilesMaxFiles.visibility = GONE
            binding.inputfilesAddButton.setImageTintList(null)
            binding.inputfilesAddButton.isEnabled = true
        }
        readyListener?.invoke(!isValid() || !isReady())
    }

    /**
     * A null file leaves the list untouched, but the ready listener is still notified.
     */
    private fun addFile(file: File?, isPdf: Boolean) {
        if (file != null) {
            // Size in KB as a fraction: 2,560,000 bytes gives 2500 KB, which exceeds a 2048 KB PDF
            // limit and selects captureSizeErrorRes; a limit of 0 skips the check.
            val fileSizeKb = file.length().toDouble() / 1024
            val limitExceeded: Boolean
            val errorRes: Int
            if (isPdf && maxCaptureSizeKb > 0 && fileSizeKb > maxCaptureSizeKb) {
                limitExceeded = true
                errorRes = captureSizeErrorRes
            } else if (!isPdf && maxSizeKb > 0 && fileSizeKb > maxSizeKb) {
                limitExceeded = true
                errorRes = sizeErrorRes
            } else {
                limitExceeded = false
                errorRes = 0
            }
            if (limitExceeded) {
                // Failures while building or showing the size dialog are logged, and the file is
                // not added.
                try {
                    val dialog = DialogHelper.showSingleButtonDialogFromResources(
                        context, R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_TITULO, errorRes, R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_BOTON, false
                    ) {}
                    dialog?.show()
                } catch (e: Exception) {
                    Log.e("ACInputFile", e.toString())
                }
            } else {
                // Only accepted files reach the list, and the listener is told after the path is
                // stored.
                files.add(file.absolutePath)
                addFileListener?.invoke(file)
                binding.inputfilesAdjuntos.visibility = VISIBLE
                binding.inputfilesAdjuntos.setText(files.size.toString() + " " + filesLabel)
                if (maxFiles > 0 && files.size >= maxFiles) {
                    binding.inputfilesMaxFiles.visibility = VISIBLE
                    binding.inputfilesAddButton.setImageTintList(disabledTint)
                    binding.inputfilesAddButton.isEnabled = false
                } else {
                    binding.inputfilesMaxFiles.visibility = GONE
                    binding.inputfilesAddButton.setImageTintList(null)
                    binding.inputfilesAddButton.isEnabled = true
                }
            }
        }
        readyListener?.invoke(!isValid() || !isReady())
    }
}
