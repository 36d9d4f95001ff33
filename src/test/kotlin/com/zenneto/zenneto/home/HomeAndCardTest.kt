/*
 * Tests AtvHome: its bottom bar and pager, how intent extras pick the opening tab or a destination
 * screen, and the coverage card's dates and conditions. Tests start home through SignedIn and
 * follow started activities with SignedIn.nextStarted, building them by hand when their content
 * matters. The conditions PDF is opened with ShadowDevicePdfRenderer from the web and PDF tests,
 * so the real viewer can load the server's document.
 */
package com.zenneto.zenneto.home

import android.app.Application
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.core.ShadowDevicePdfRenderer
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo.MiZennetoOpcion
import com.zenneto.zenneto.utiles.PDFActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Home (tabs, destinations from intent extras) and the coverage card (validity, voucher, conditions PDFs). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class HomeAndCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    @Test
    fun bottomBarTabsAndPushDestinations() {
        val home = SignedIn.home(compose)
        val nav = home.findViewById<BottomNavigationView>(R.id.navigation)
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        // Three tabs. The SECCION constants serve both as menu item ids and as pager positions,
        // which the two assertions below rely on.
        assertEquals(3, nav.menu.size())

        nav.selectedItemId = AtvHome.SECCION_NOTIFICACIONES
        assertEquals(AtvHome.SECCION_NOTIFICACIONES, pager.currentItem)
        // runCatching turns the missing-node assertion into false, so waitUntil can keep polling
        // until the notifications list shows.
        assertTrue(AppRun.waitUntil { runCatching { compose.onNodeWithText("Bienvenida", substring = true).assertExists() }.isSuccess })

        nav.selectedItemId = AtvHome.SECCION_PERFIL
        assertTrue(AppRun.waitUntil { home.findViewById<TextView>(R.id.homeperfil_tvNombrePerfil)?.text?.contains("Ana") == true })

        // A push's destination, handed on by the splash, opens on top of home.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A cover home with the CLOSETORENEW destination starts AtvMiZenneTo with
        // RENOVACION_AUTOMATICA as MOTIVO.
        val renewal = Robolectric.buildActivity(AtvHome::class.java,
            AtvHome.createIntent(app, AtvHome.HOME_COBERTURA, "CLOSETORENEW", null, null, null, 0L)).setup().get()
        val opened = SignedIn.nextStarted(renewal, AtvMiZenneTo::class.java)
        assertEquals(MiZennetoOpcion.RENOVACION_AUTOMATICA, opened.getSerializableExtra("MOTIVO"))

        // A home without coverage opens on the profile.
        val noCover = Robolectric.buildActivity(AtvHome::class.java, AtvHome.createIntent(app, AtvHome.HOME_SIN_COBERTURA)).setup().get()
        assertEquals(AtvHome.SECCION_PERFIL, noCover.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    @Config(shadows = [ShadowDevicePdfRenderer::class])
    fun coverageCardOpensConditionsInTheChosenLanguage() {
        val home = SignedIn.home(compose)
        val texts = SignedIn.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("540 1 ZNT-GLOBAL", "García Ana")))
        // A renewable rate shows the renewal date, the day after the cover ends.
        val renews = LocalDate.now(ZoneOffset.UTC).plusDays(356).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(texts.toString(), texts.any { it.contains(renews) })

        SignedIn.click(home, R.id.btnMiACCondicionesGenerales)
        // The Spanish option adds lang=es to the conditions URL; the Portuguese option below adds
        // lang=pt.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_btnOptionEsp).performClick()
        val general = SignedIn.nextStarted(home, PDFActivity::class.java)
        val conditions = StandInServer.host(StandInServer.Api.MYAC) + "docs/Conditions?voucher=470012345"
        assertEquals("$conditions&lang=es", general.getStringExtra("URL_PDF"))
        // The viewer opens it: the stand-in's conditions of Ana's voucher.
        val pdf = Robolectric.buildActivity(PDFActivity::class.java, general).setup().get()
        assertTrue(AppRun.waitUntil { pdf.findViewById<android.view.View>(R.id.toolbartransparente_btnAction).visibility == android.view.View.VISIBLE })
        assertTrue("Voucher 470012345" in pdf.cacheDir.resolve("file_loader").listFiles()!!.single().readText(Charsets.ISO_8859_1))

        SignedIn.click(home, R.id.btnMiACCondicionesParticulares)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_btnOptionPor).performClick()
        val particular = SignedIn.nextStarted(home, PDFActivity::class.java)
        assertEquals("$conditions&lang=pt", particular.getStringExtra("URL_PDF"))
    }

    @Test
    fun productWithoutConditionsOpensTheNoConditionsScreen() {
        // This account's product has no conditions, so the same button opens AtvMiZenneTo with
        // SINCONDICIONESGEN.
        val home = SignedIn.home(compose, SignedIn.MARTA)
        SignedIn.click(home, R.id.btnMiACCondicionesGenerales)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_btnOptionEsp).performClick()
        val opened = SignedIn.nextStarted(home, AtvMiZenneTo::class.java)
        assertEquals(MiZennetoOpcion.SINCONDICIONESGEN, opened.getSerializableExtra("MOTIVO"))
        val screen = Robolectric.buildActivity(AtvMiZenneTo::class.java, opened).setup().get()
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is com.zenneto.zenneto.miassistcard.NoConditionsFragment })
    }
}
