/*
 * Checks the in-app browser AtvWebview in its page modes, InfoFragment's hand-off to it, and
 * PDFActivity's loading, download and failure paths, all against the server started in setUp. The
 * web tests build the activity from the app's own intent factories and read the WebView through
 * its Robolectric shadow. The PDF tests need ShadowDevicePdfRenderer, declared below, because the
 * platform PdfRenderer has no native library here. That shadow accepts only data starting with
 * %PDF and counts its pages, so a loaded document can be checked without drawing it.
 */
package com.zenneto.zenneto.core

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.PDFActivity
import com.zenneto.zenneto.utiles.UrlLauncher
import com.zenneto.zenneto.web.AtvWebview
import com.zenneto.zenneto.web.InfoFragment
import com.zenneto.zenneto.web.WebContentFragment
import com.zenneto.zenneto.web.WebPageFragment
import com.rajat.pdfviewer.PdfRendererView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.FileInputStream
import java.io.IOException

/** In-app web pages (AtvWebview, InfoFragment) and the PDF viewer (PDFActivity) with its download. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class WebAndPdfTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Application context used to build every intent, and the owner of the cache and files
     * directories that the PDF checks read.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        AppRun.startServer()
    }

    // ---------------------------------------------------------------- web pages

    @Test
    fun aLinkOpensItsPageInTheWebViewWithItsTitleAndNavigation() {
        // createUrlIntent yields an intent for an in-app page; the !! fails the test if it returns
        // null.
        val intent = UrlLauncher.createUrlIntent(app, "https://app.service.example/novedades", "Novedades")!!
        val screen = Robolectric.buildActivity(AtvWebview::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)
        assertTrue(fragment is WebContentFragment)
        val web = screen.findViewById<WebView>(R.id.webview_webview)
        assertEquals("https://app.service.example/novedades", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue("Novedades" in AppRun.texts(screen.window.decorView))

        // With history reported, the back control calls goBack. Each control must call the WebView
        // exactly once.
        shadowOf(web).setCanGoBack(true)
        screen.findViewById<View>(R.id.webview_iv_back).performClick()
        screen.findViewById<View>(R.id.webview_iv_refresh).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun aNewsPageClosesFromItsCloseAction() {
        val intent = AtvWebview.newNewsIntent(app, "https://app.service.example/novedades", "Bienvenida", showClose = true)
        // Turning the device recreates the screen, which keeps its page.
        val screen = Robolectric.buildActivity(AtvWebview::class.java, intent).setup().recreate().get()
        assertTrue(!screen.isFinishing)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.main_frgcontainer) is WebPageFragment)
        assertEquals("https://app.service.example/novedades", shadowOf(screen.findViewById<WebView>(R.id.novedad_webview)).lastLoadedUrl)
        assertTrue("Bienvenida" in AppRun.texts(screen.window.decorView))

        // With showClose = true, the toolbar action closes the screen.
        screen.findViewById<View>(R.id.toolbartransparente_btnAction).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPageWithoutAnAddressClosesTheScreen() {
        // Both an empty URL and a null one must finish the screen during setup.
        for (intent in listOf(AtvWebview.newIntent(app, "", "Vacía"), AtvWebview.newNewsIntent(app, null, "Vacía"))) {
            val screen = Robolectric.buildActivity(AtvWebview::class.java, intent).setup().get()
            assertTrue(screen.isFinishing)
        }
        // A social network's link leaves the app instead.
        val social = UrlLauncher.createUrlIntent(app, "https://www.instagram.com/zenneto", "Instagram")!!
        // The social link's intent is a plain ACTION_VIEW that leaves the app.
        assertEquals(Intent.ACTION_VIEW, social.action)
    }

    @Test
    fun upgradesInfoContinuesToTheCustomersLandingPage() {
        // The upgrades screen needs a logged-in customer and a saved home type, which loginAna
        // sets up.
        loginAna()
        val screen = Robolectric.buildActivity(
            AtvMiZenneTo::class.java, AtvMiZenneTo.newIntent(app, AtvMiZenneTo.MiZennetoOpcion.COMPRARUPGRADES)
        ).setup().get()
        assertTrue(AppRun.waitUntil { screen.supportFragmentManager.findFragmentById(R.id.main_frgcontainer) is InfoFragment })
        val texts = AppRun.texts(screen.window.decorView)
        assertTrue(texts.toString(), app.getString(R.string.frgintermedio_titulo_comprarupgrades) in texts)
        assertTrue(app.getString(R.string.frgintermedio_descripcion_comprarupgrades) in texts)

        screen.findViewById<Button>(R.id.frgintermedio_continuar).performClick()
        // The continue button starts AtvWebview with the landing URL in mainUrl and the upgrades
        // title in mainTitle; Robolectric records the intent without launching it.
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(AtvWebview::class.java.name, page.component?.className)
        assertEquals("https://app.service.example/comprar", page.getStringExtra("mainUrl"))
        assertEquals(app.getString(R.string.AC_TITULO_COMPRAR_UPGRADES), page.getStringExtra("mainTitle"))
    }

    // ---------------------------------------------------------------- PDF viewer

    @Test
    @Config(shadows = [ShadowDevicePdfRenderer::class])
    fun aRemotePdfIsShownAndItsDownloadIsHandedToTheDownloadManager() {
        // Voucher 470012345 has conditions on the server; the 999 voucher in the next test has
        // none.
        val url = StandInServer.host(StandInServer.Api.MYAC) + "docs/Conditions?voucher=470012345&lang=es"
        val screen = Robolectric.buildActivity(PDFActivity::class.java, PDFActivity.createIntent(app, url)).setup().get()
        val download = screen.findViewById<View>(R.id.toolbartransparente_btnAction)
        // The download action only turns visible once the file has loaded, so its visibility marks
        // the end of loading.
        assertTrue(AppRun.waitUntil { download.visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressBar).visibility)
        // The document came from the stand-in into the app's files, and the viewer holds it (named, as pages need pdfium).
        val saved = app.cacheDir.resolve("file_loader").listFiles()!!.single()
        assertTrue(saved.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "470012345" in it })
        assertTrue(saved.name in AppRun.texts(screen.findViewById<PdfRendererView>(R.id.pdfView)))

        // The media permission is granted first so that the click queues a download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        download.performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The request id is not exposed here, so the first ids are scanned for the one queued
        // request; if none is found, the call throws.
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(Uri.parse(url), request.uri)
        // The destination is the public Downloads directory, with the cached file's name plus
        // .pdf.
        assertTrue(request.destination.toString().endsWith("${Environment.DIRECTORY_DOWNLOADS}/${saved.name}.pdf"))
        assertEquals(app.getString(R.string.dialog_downloading), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMissingDocumentTellsSoAndCloses() {
        // A voucher for which the server has no document.
        val url = StandInServer.host(StandInServer.Api.MYAC) + "docs/Conditions?voucher=999&lang=es"
        val remote = Robolectric.buildActivity(PDFActivity::class.java, PDFActivity.createIntent(app, url)).setup().get()
        assertTrue(AppRun.waitUntil { remote.isFinishing })
        assertEquals(app.getString(R.string.dialog_loading_toast_error), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(remote).resultCode)
        // A failed remote load hands back no FILE-PATH.
        assertEquals(null, shadowOf(remote).resultIntent.getStringExtra("FILE-PATH"))

        // A saved file that is gone is handed back, for the caller to forget.
        val path = app.filesDir.resolve("ZenneToVoucher/ninguno-es.pdf").path
        // A local path to a file that does not exist.
        val local = Robolectric.buildActivity(PDFActivity::class.java, PDFActivity.createIntent(app, path)).setup().get()
        assertTrue(AppRun.waitUntil { local.isFinishing })
        assertEquals(path, shadowOf(local).resultIntent.getStringExtra("FILE-PATH"))
    }

    /** Ana's portal login and her saved home, as AtvPreApp completes it. */
    private fun loginAna() {
        // Logs in, saves the customer id, then loads the home type. The flag is set only in the
        // last callback, so the wait covers both calls; entity!! fails if the login returns
        // nothing.
        var saved = false
        MyACApiClient.loginWithEmail(app, "ana.garcia@example.com", "Zenneto2024!") { entity ->
            AppPreferences.saveIdCu(app, entity!!.customerId)
            AtvHome.loadHomeType(app, null) { saved = true }
        }
        assertTrue(AppRun.waitUntil { saved })
    }
}

/**
 * The device's PDF library (pdfium, native) is missing under Robolectric: this opens a document as PdfRenderer does,
 * refusing what is not a PDF and counting its pages; drawing a page is not possible here.
 */
@Implements(PdfRenderer::class)
class ShadowDevicePdfRenderer {
    /**
     * Page count found by the constructor; getPageCount returns it.
     */
    private var pages = 0

    /**
     * Robolectric calls __constructor__ in place of the real constructor. Input that is not a PDF
     * throws IOException, as the real renderer does.
     */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val stream = FileInputStream(input.fileDescriptor)
        val text = String(stream.readBytes(), Charsets.ISO_8859_1)
        // Reading moved the shared descriptor's offset; rewinding it lets the viewer read the file
        // from byte 0 afterwards.
        stream.channel.position(0)
        if (!text.startsWith("%PDF")) throw IOException("file not in PDF format or corrupted")
        // The lookahead skips the /Pages tree node, so a file with /Type /Pages and two /Type
        // /Page objects counts 2.
        pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
    }

    @Implementation
    protected fun getPageCount(): Int = pages

    /**
     * Drawing would need pdfium, so opening any page fails.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = throw UnsupportedOperationException("no pdfium to draw pages")

    /**
     * Nothing native was opened, so closing has nothing to release.
     */
    @Implementation
    protected fun close() {
    }
}
