// Stand-in for com.rajat.pdfviewer.PdfRendererView (io.github.afreakyelf:Pdf-Viewer).
// Why: the only version served here (2.1.1) lacks the API the app calls (CacheStrategy,
// initWithFile(File, CacheStrategy), setZoomEnabled), and its dependency tree needs Compose and
// viewbinding versions not served here. This view renders every page of the file with the
// framework's android.graphics.pdf.PdfRenderer into a vertical scrolling list (no zoom, no cache);
// where no page can be rendered it shows the file name. The status callbacks follow the real view.
package com.rajat.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.rajat.pdfviewer.util.CacheStrategy
import java.io.File

class PdfRendererView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var statusListener: StatusCallBack? = null

    private var isZoomEnabled = true
    private var cacheStrategy: CacheStrategy = CacheStrategy.MAXIMIZE_PERFORMANCE
    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null

    fun initWithFile(file: File, cacheStrategy: CacheStrategy = CacheStrategy.MAXIMIZE_PERFORMANCE) {
        this.cacheStrategy = cacheStrategy
        statusListener?.onPdfRenderStart()
        closePdfRender()
        removeAllViews()
        try {
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor = descriptor
            val renderer = PdfRenderer(descriptor)
            pdfRenderer = renderer
            val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val width = resources.displayMetrics.widthPixels
            // Every page is drawn up front at screen width and kept as a bitmap for as long as the
            // view holds it, unlike the real view, which draws pages as its list scrolls to them,
            // so memory here grows with the page count.
            for (index in 0 until renderer.pageCount) {
                val page = renderer.openPage(index)
                try {
                    val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(context).apply {
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    })
                } finally {
                    page.close()
                }
            }
            if (renderer.pageCount > 0) {
                addView(ScrollView(context).apply { addView(pages) })
            } else {
                addView(TextView(context).apply { text = file.name })
            }
            // onPageChanged is never called here, unlike the real view, which reports the current
            // page as its list scrolls.
            post {
                statusListener?.onPdfLoadSuccess(file.absolutePath)
                statusListener?.onPdfRenderSuccess()
            }
        } catch (e: Exception) {
            renderFailed(file, e)
        } catch (e: LinkageError) {
            renderFailed(file, e)
        }
    }

    private fun renderFailed(file: File, error: Throwable) {
        closePdfRender()
        removeAllViews()
        addView(TextView(context).apply { text = file.name })
        post { statusListener?.onError(error) }
    }

    fun setZoomEnabled(zoomEnabled: Boolean) {
        isZoomEnabled = zoomEnabled
    }

    /** Closes the current PDF and frees its renderer. */
    fun closePdfRender() {
        pdfRenderer?.close()
        pdfRenderer = null
        fileDescriptor?.close()
        fileDescriptor = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        closePdfRender()
    }

    interface StatusCallBack {
        fun onPdfLoadStart() {}
        fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {}
        fun onPdfLoadSuccess(absolutePath: String) {}
        fun onError(error: Throwable) {}
        fun onPageChanged(currentPage: Int, totalPage: Int) {}
        fun onPdfRenderStart() {}
        fun onPdfRenderSuccess() {}
    }
}
