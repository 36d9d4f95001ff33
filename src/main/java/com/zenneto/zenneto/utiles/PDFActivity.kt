/*
 * Shows a PDF named by the URL_PDF extra and lets the user download it when it came from the web.
 * onCreate registers observers on PdfViewerViewModel and then asks it to load the PDF. fileState
 * feeds onFileLoaded, which renders the file and, for http or https sources, adds a download
 * button to the toolbar. errorState feeds onLoadError, which closes the screen with a cancelled
 * result. The download button goes through PermissionRequester before a request is handed to
 * DownloadManager.
 */
package com.zenneto.zenneto.utiles

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ActivityPdfBinding
import com.zenneto.zenneto.utiles.ui.PdfViewerViewModel
import com.rajat.pdfviewer.util.CacheStrategy
import java.io.File

class PDFActivity : BaseACActivity() {

    private val viewModel: PdfViewerViewModel by viewModels()
    private lateinit var binding: ActivityPdfBinding
    private var permissionHelper: PermissionRequester? = null

    private fun getUrlPdf(): String? = intent
        .getStringExtra("URL_PDF")
        ?.replace(" ", "")
        ?.trim()

    /**
     * Acts only on true; a false error state leaves the screen open.
     */
    private fun onLoadError(hayError: Boolean) {
        if (hayError) {
            Toast.makeText(
                this, R.string.dialog_loading_toast_error, Toast.LENGTH_LONG
            ).show()
            binding.progressBar.visibility = View.GONE
            val urlPdf = getUrlPdf().orEmpty()
            // For a local path, the path is returned to the caller in the result intent under
            // FILE-PATH; web URLs are not returned this way.
            if (!urlPdf.startsWith("http:") && !urlPdf.startsWith("https:")) {
                intent.putExtra("FILE-PATH", urlPdf)
            }
            // Replaces the RESULT_OK set in onCreate, so the caller sees a cancelled result on
            // failure.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    private fun onFileLoaded(file: File?) {
        // A null file is ignored, so the progress bar stays visible.
        file?.let {
            binding.pdfView.initWithFile(file, CacheStrategy.MINIMIZE_CACHE)
            val urlPdf = getUrlPdf().orEmpty()
            binding.progressBar.visibility = View.GONE
            // The download action is offered only for web sources, because startDownload passes
            // the URL to DownloadManager.
            if (urlPdf.startsWith("http:") || urlPdf.startsWith("https:")) {
                binding.toolbar.setActionButton(R.drawable.outline_file_download_black_24) { view ->
                    onDownloadClick(it, view)
                }
            }
        }
    }

    private fun onDownloadClick(file: File, view: View) {
        // The code from checkPermission picks the branch. With no helper the code falls back to 2,
        // and that branch then does nothing because it also calls through the null helper.
        when (permissionHelper?.checkPermission("PERMISO_ALMACENAMIENTO") ?: 2) {
            0 -> startDownload(file.name, getUrlPdf()!!)
            1 -> permissionHelper?.requestPermission(
                "PERMISO_ALMACENAMIENTO", true
            ) { onStorageGranted(file, it) }

            2 -> permissionHelper?.showDeniedDialog(
                "PERMISO_ALMACENAMIENTO"
            ) { onStoragePermissionResult(file, it) }
        }
    }

    private fun startDownload(fileName: String, url: String) {

        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The saved name is the loaded file's name with ".pdf" appended, placed in the public
        // Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.pdf")

        val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)

        Toast.makeText(this, R.string.dialog_downloading, Toast.LENGTH_LONG).show()
    }

    private fun onStoragePermissionResult(file: File, result: Int) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            startDownload(file.name, getUrlPdf()!!)
        }
    }

    private fun onStorageGranted(file: File, result: Int) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            startDownload(file.name, getUrlPdf()!!)
        }
    }

    override fun getContainerId(): Int = R.id.main_frgcontainer

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setTheme(R.style.AppTheme)
        setContentView(binding.root)

        // Falls back to AC_MYAC_TITULO when the caller sets no title.
        val tituloId = intent.getIntExtra("TITLE_RES", R.string.AC_MYAC_TITULO)
        binding.toolbar.setTitle(getString(tituloId))

        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)

        permissionHelper = PermissionRequester(this)

        viewModel.errorState.observe(this) {
            onLoadError(it)
        }

        viewModel.fileState.observe(this) {
            onFileLoaded(it)
        }

        val url = getUrlPdf()
        Log.d("PDF-URL", url.orEmpty())

        getCrashlytics().setCustomKey("PDF-URL-CONDICIONES", getUrlPdf().orEmpty())

        viewModel.loadPdf(this, getUrlPdf())

        // Success is the default result; onLoadError overwrites it with RESULT_CANCELED if loading
        // fails.
        setResult(Activity.RESULT_OK)

        binding.pdfViewCompose.visibility = View.GONE
    }

    companion object IntentFactory {
        /**
         * Puts in the two extras that getUrlPdf and onCreate read. tituloId must be a string
         * resource id, because onCreate passes it to getString.
         */
        fun createIntent(ctx: Context, urlPdf: String, tituloId: Int = R.string.AC_MYAC_TITULO): Intent {
            return Intent(ctx, PDFActivity::class.java).apply {
                putExtra("URL_PDF", urlPdf)
                putExtra("TITLE_RES", tituloId)
            }
        }
    }
}
