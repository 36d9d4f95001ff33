/*
 * Shows the attached files passed in the fragment arguments as a grid, and opens a tapped one in a
 * sliding panel. PDFs go to a PDF renderer view, and remote ones are downloaded first. Images are
 * decoded as downsampled bitmaps or loaded from their URL. The adapter and view holder pass each
 * tap to a callback set up in onViewCreated as an action code plus path: 1 previews and 2 asks to
 * delete. A confirmed delete removes the path from the shared filePaths list, closes the panel,
 * posts the new list as a fragment result and refreshes the grid.
 */
package com.zenneto.zenneto.utiles

import android.animation.Animator
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentInputFilesViewerBinding
import com.zenneto.zenneto.databinding.ItemFileAtachBinding
import com.zenneto.telemedsdk.ConfigCache
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.util.CacheStrategy

import java.io.File

class FrgInputFilesViewer : BaseACFragment() {
    /* ---------- ViewBinding ---------- */
    private var _binding: FragmentInputFilesViewerBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every view access here must run
     * after the view has been created.
     */
    private val binding get() = _binding!!

    /**
     * Read once, on first access. If there are no arguments or no list under the key, a new empty
     * list is used and the grid shows nothing. The adapter gets this same list instance, so
     * showDeleteDialog's removals change what the grid displays.
     */
    private val filePaths: ArrayList<String> by lazy {
        arguments?.getStringArrayList("ARG_FILE_PATH") ?: ArrayList()
    }

    private val canDelete: Boolean by lazy {
        // Defaults to true both when arguments are missing and when the key is absent, so a
        // fragment built without newInstance allows deletion.
        arguments?.getBoolean("ARG_PERMITIR_BORRAR", true) ?: true
    }

    override fun getScreenName(): String = getString(R.string.screenNameArchivosAdjuntos)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputFilesViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three thumbnails per row.
        binding.filesList.layoutManager = GridLayoutManager(activity, 3)
        // The callback receives 1 for a tap, which opens the preview, or 2 for a long press, which
        // asks to delete. Other codes are ignored by the when.
        binding.filesList.adapter = FilesAtachAdapter(filePaths, canDelete) { type, path ->
            when (type) {
                // Show file
                1 -> {
                    // Only paths ending in .pdf take this branch. Anything else is handled as an
                    // image.
                    if (path.endsWith(".pdf")) {
                        // PDF file
                        binding.pdfLayout.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.closeButton.visibility = View.VISIBLE
                        // The PDF view stays invisible, keeping its layout, while the spinner
                        // runs. renderPdf's status callback reveals it once loading succeeds.
                        binding.pdfView.visibility = View.INVISIBLE

                        val animationIn =
                            AnimationUtils.loadAnimation(requireBaseActivity(), R.anim.enter_from_right)
                        // Registered with setAnimationListener, so only the Animation callbacks
                        // are called. The Animator overrides are empty and never invoked here.
                        animationIn.setAnimationListener(object : Animator.AnimatorListener,
                            Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                            override fun onAnimationStart(animation: Animation?) {
                            }

                            // Once the panel is in place, load the PDF (downloading it first if remote)
                            override fun onAnimationEnd(animation: Animation?) {
                                // A remote file is recognised only by an http: or https: prefix.
                                // Every other path is opened as a local file.
                                if (path.startsWith("http:") || path.startsWith("https:")) {
                                    try {
                                        // The URL is requested with a trailing .pdf removed, so a
                                        // path ending in report.pdf is fetched as report. The
                                        // loaded File arrives in onLoad.
                                        com.krishna.fileloader.FileLoader.with(context).load(path.removeSuffix(".pdf"), true)
                                            .asFile(object : com.krishna.fileloader.listener.FileRequestListener<File> {
                                                override fun onError(
                                                    request: com.krishna.fileloader.request.FileLoadRequest,
                                                    t: Throwable
                                                ) {
                                                    Toast.makeText(context,
                                                        R.string.dialog_loading_toast_error,
                                                        Toast.LENGTH_LONG).show()
                                                    // Only the spinner is hidden on failure. The panel
                                                    // and close button stay visible so the user can
                                                    // dismiss it.
                                                    binding.progressBar.visibility = View.GONE
                                                }

                                                override fun onLoad(
                                                    request: com.krishna.fileloader.request.FileLoadRequest,
                                                    response: com.krishna.fileloader.pojo.FileResponse<File>
                                                ) {
                                                    // The response body is cast to File and forced
                                                    // non-null before rendering.
                                                    val file = response.body as File?

                                                    renderPdf(file!!)
                                                }
                                            })
                                    } catch (e: Exception) {
                                        // The URL is attached as a custom key before the exception
                                        // is recorded, so the crash report shows which document
                                        // failed.
                                        Firebase.crashlytics.setCustomKey("URL-PDF", path)
                                        Firebase.crashlytics.recordException(e)
                                        Toast.makeText(context,
                                            R.string.dialog_loading_toast_error,
                                            Toast.LENGTH_LONG)
                                            .show()
                                        binding.progressBar.visibility = View.GONE
                                    }
                                } else renderPdf(File(path))
                            }

                            override fun onAnimationStart(
                                anim: Animator,
                                isReverse: Boolean,
                            ) {
                            }

                            override fun onAnimationEnd(
                                anim: Animator,
                                isReverse: Boolean,
                            ) {
                            }

                            override fun onAnimationRepeat(anim: Animator) {
                            }

                            override fun onAnimationStart(anim: Animator) {
                            }

                            override fun onAnimationEnd(anim: Animator) {
                            }

                            override fun onAnimationCancel(anim: Animator) {
                            }
                        })
                        // The PDF is loaded only when this slide-in ends, in onAnimationEnd above,
                        // so rendering starts after the panel is in place.
                        binding.pdfLayout.startAnimation(animationIn)

                        // The delete button is rebound to the current path each time a file opens.
                        // The close button later detaches this listener.
                        if (canDelete) {
                            binding.deleteButton.visibility = View.VISIBLE
                            binding.deleteButton.setOnClickListener {
                                showDeleteDialog(path)
                            }
                        } else {
                            binding.deleteButton.visibility = View.INVISIBLE
                        }

                    } else {
                        // Image resource
                        try {
                            // Remote images drop a trailing .jpg before loading. The panel becomes
                            // visible in the load callback rather than straight away.
                            if (path.startsWith("http:") || path.startsWith("https:")) {
                                binding.imagePreview.loadImage(
                                    path.removeSuffix(".jpg")) {
                                    binding.closeButton.visibility = View.VISIBLE
                                    binding.pdfLayout.visibility = View.VISIBLE
                                }
                            } else {
                                val options = BitmapFactory.Options().apply {
                                    // With this flag set, decodeFile only fills outWidth and
                                    // outHeight and allocates no pixels, so the real size is known
                                    // before the full decode.
                                    inJustDecodeBounds = true
                                }
                                BitmapFactory.decodeFile(path, options)

                                // The first-pass bounds and a 1500×1500 target produce the sample
                                // size. With a sample size of 2, a 4000×3000 photo decodes at
                                // 2000×1500.
                                options.inSampleSize = UriPathResolver.calculateInSampleSize(options, 1500, 1500)
                                options.inJustDecodeBounds = false

                                val bitmap = BitmapFactory.decodeFile(path, options)
                                // Show the bitmap in an ImageView
                                binding.imagePreview.setImageBitmap(bitmap)
                                binding.closeButton.visibility = View.VISIBLE
                                binding.pdfLayout.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            // A failure only shows a toast. The slide-in animation below still
                            // runs, so the panel still opens.
                            Toast.makeText(requireBaseActivity(),
                                R.string.AC_ADJUNTO_ERROR_VISUALUZAR,
                                Toast.LENGTH_LONG)
                                .show()
                        }

                        // Here the image view is made visible only when the slide-in ends, so the
                        // picture appears after the panel has settled.
                        val animationIn =
                            AnimationUtils.loadAnimation(requireBaseActivity(), R.anim.enter_from_right)
                        animationIn.setAnimationListener(object : Animator.AnimatorListener,
                            Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                            override fun onAnimationStart(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                binding.imagePreview.visibility = View.VISIBLE
                            }


                            override fun onAnimationStart(
                                anim: Animator,
                                isReverse: Boolean,
                            ) {
                            }

                            override fun onAnimationEnd(
                                anim: Animator,
                                isReverse: Boolean,
                            ) {
                            }

                            override fun onAnimationRepeat(anim: Animator) {
                            }

                            override fun onAnimationStart(anim: Animator) {
                            }

                            override fun onAnimationEnd(anim: Animator) {
                            }

                            override fun onAnimationCancel(anim: Animator) {
                            }
                        })
                        binding.pdfLayout.startAnimation(animationIn)

                        if (canDelete) {
                            binding.deleteButton.visibility = View.VISIBLE
                            binding.deleteButton.setOnClickListener {
                                showDeleteDialog(path)
                            }
                        } else {
                            binding.deleteButton.visibility = View.INVISIBLE
                        }
                    }
                }

                // Delete File
                2 -> {
                    // A long press goes straight to the confirmation dialog without opening the
                    // file.
                    showDeleteDialog(path)
                }
            }
        }
        // Closing hides every panel view and clears the delete listener, so the path of the last
        // opened file cannot be deleted after the panel is gone.
        binding.closeButton.setOnClickListener {
            it.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
            binding.imagePreview.visibility = View.GONE
            binding.pdfLayout.visibility = View.GONE
            binding.pdfView.visibility = View.GONE

            binding.deleteButton.setOnClickListener(null)
        }
    }

    /**
     * Binds each path in items to a FileViewHolder and forwards the holder's taps and long presses
     * to listener unchanged.
     */
    class FilesAtachAdapter(private var items: ArrayList<String>, private val canDelete: Boolean,
                            private val listener: (type: Int, path: String) -> Unit) :
        RecyclerView.Adapter<FileViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val binding = ItemFileAtachBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            // Every holder gets the same canDelete value, which decides whether it registers a
            // long-press listener.
            return FileViewHolder(binding, canDelete)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Rebinds every item after the shared list has been changed elsewhere. No position is
         * known for a targeted notification.
         */
        fun refresh() {
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            val file = items[position]
            holder.bindFile(file, listener)
        }
    }

    class FileViewHolder(
        private val binding: ItemFileAtachBinding,
        private val canDelete: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets a thumbnail for file and wires a tap to code 1, plus a long press to code 2 when
         * deletion is allowed.
         */
        fun bindFile(file: String, listener: (type: Int, path: String) -> Unit) {
            // Uses contains rather than endsWith, so any path containing .pdf gets the PDF icon
            // instead of a decoded thumbnail.
            if (file.contains(".pdf")) {
                binding.imageView.setImageResource(R.drawable.icon_pdf_file)
                binding.imageView.setOnClickListener {
                    listener(1, file)
                }
            } else {
                try {
                    if (file.startsWith("http:") || file.startsWith("https:")) {
                        // Loads the remote thumbnail with a trailing .jpg removed. The completion
                        // callback is empty.
                        binding.imageView.loadImage(
                            file.removeSuffix(".jpg")) {}
                    } else {
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeFile(file, options)

                        // Grid thumbnails use a 300×300 target, smaller than the 1500×1500 used
                        // for the full preview.
                        options.inSampleSize = UriPathResolver.calculateInSampleSize(options, 300, 300)
                        options.inJustDecodeBounds = false

                        val bitmap = BitmapFactory.decodeFile(file, options)
                        binding.imageView.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    // If loading or decoding throws, a generic image icon is shown instead. The
                    // tap listener below is still attached.
                    binding.imageView.setImageResource(R.drawable.ac_button_image)
                }
                binding.imageView.setOnClickListener {
                    listener(1, file)
                }

            }

            // Holders created with canDelete false never get a long-press listener.
            if (canDelete) {
                binding.imageView.setOnLongClickListener {
                    listener(2, file)
                    return@setOnLongClickListener true
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with the two argument keys that filePaths and canDelete read back
         * lazily.
         */
        fun newInstance(
            filesPath: ArrayList<String>,
            canDelete: Boolean,
        ): FrgInputFilesViewer {
            val fragment = FrgInputFilesViewer()
            val args = Bundle()
            args.putStringArrayList("ARG_FILE_PATH", filesPath)
            args.putBoolean("ARG_PERMITIR_BORRAR", canDelete)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Asks for confirmation and, if confirmed, removes file from the shared list, closes the
     * preview and reports the new list to the parent.
     */
    private fun showDeleteDialog(file: String) {
        // ConfigCache is queried with the resource's entry name, the identifier of the string
        // resource rather than its text.
        val message = ConfigCache.getString2(requireContext(),
            resources.getResourceEntryName(R.string.AC_ADJUNTO_BORRAR_MENSAJE))
        val negative = ConfigCache.getString2(requireContext(),
            resources.getResourceEntryName(R.string.AC_ADJUNTO_BORRAR_CANCELAR))
        val positive = ConfigCache.getString2(requireContext(),
            resources.getResourceEntryName(R.string.AC_ADJUNTO_BORRAR_CONFIRMAR))

        val builder = AlertDialog.Builder(context)
        builder.setTitle(null)
        builder.setMessage(message)
        // Cancelling does nothing beyond the dialog's default dismissal.
        builder.setNegativeButton(negative) { dialog, id -> }

        // ArrayList.remove removes only the first matching path, so a path listed twice leaves one
        // copy in the grid.
        builder.setPositiveButton(positive) { dialog, id ->
            filePaths.remove(file)
            binding.closeButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
            binding.imagePreview.visibility = View.GONE
            binding.pdfLayout.visibility = View.GONE
            binding.pdfView.visibility = View.GONE

            // Notify the parent of the updated file list
            val args = Bundle()
            // Sends the already-shortened list to whatever listens under KEY_LISTENER on the
            // parent fragment manager.
            args.putStringArrayList("ARG_FILE_PATH", filePaths)
            parentFragmentManager.setFragmentResult("KEY_LISTENER", args)

            (binding.filesList.adapter as FilesAtachAdapter).refresh()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Closes any earlier render before setting up the new one, so opening a second PDF does not
     * keep the first document open.
     */
    private fun renderPdf(file: File) {
        try {
            binding.pdfView.closePdfRender()
            binding.pdfView.setZoomEnabled(true)
            // The status listener is assigned before initWithFile, so callbacks from that load
            // reach it.
            binding.pdfView.statusListener = object : PdfRendererView.StatusCallBack {
                override fun onPdfLoadSuccess(absolutePath: String) {
                    // Either success callback hides the spinner and shows the view. Whichever
                    // fires first reveals the document, and the second has no further effect.
                    binding.progressBar.visibility = View.GONE
                    binding.pdfView.visibility = View.VISIBLE
                }

                override fun onPdfRenderSuccess() {
                    binding.progressBar.visibility = View.GONE
                    binding.pdfView.visibility = View.VISIBLE
                }

                override fun onPdfLoadStart() {}

                override fun onPdfLoadProgress(totalPages: Int, width: Long, height: Long?) {}

                override fun onPdfRenderStart() {}

                // Hides both the spinner and the PDF view, leaving the empty panel with its close
                // button.
                override fun onError(error: Throwable) {
                    Log.e("PDF Status", "Error loading PDF: ${error.message}")
                    Toast.makeText(requireBaseActivity(),
                        R.string.dialog_loading_toast_error,
                        Toast.LENGTH_LONG).show()
                    binding.progressBar.visibility = View.GONE
                    binding.pdfView.visibility = View.GONE
                }

                override fun onPageChanged(oldPage: Int, newPage: Int) {

                }
            }


            // The document is loaded with caching disabled.
            binding.pdfView.initWithFile(file, CacheStrategy.DISABLE_CACHE)
        } catch (e: Exception) {
            Toast.makeText(requireBaseActivity(),
                R.string.dialog_loading_toast_error,
                Toast.LENGTH_LONG).show()
            binding.progressBar.visibility = View.GONE
            binding.pdfView.visibility = View.GONE
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
