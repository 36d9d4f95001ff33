/*
 * Opens AtvMiZenneTo directly with the on-demand option, building it with Robolectric from an
 * intent made against the home activity. It checks the house-call link and the primary-care
 * symptom list. A second test launches AtvHome with a WIFICALL push intent and compares the view
 * intent it starts with the single video session StandInServer recorded.
 */
package com.zenneto.zenneto.home

import android.content.Intent
import android.widget.ListView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.gson.JsonPrimitive
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo.MiZennetoOpcion
import com.zenneto.zenneto.miassistcard.ondemand.PrimaryCareFragment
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

/** On-demand home and primary care (from its own entry: nothing in the app opens it); the assistance call over a video session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class OnDemandAndCallTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    @Test
    fun onDemandOpensTheHouseCallAndListsSymptoms() {
        val home = SignedIn.home(compose)
        // setup() runs the activity through create, start and resume, so its buttons can be
        // clicked at once.
        val screen = Robolectric.buildActivity(AtvMiZenneTo::class.java,
            AtvMiZenneTo.newIntent(home, MiZennetoOpcion.COMPRARONDEMAND)).setup().get()
        SignedIn.click(screen, R.id.btn_ondemand_bookmydoctor)
        assertEquals("https://app.service.example/medico-a-domicilio", shadowOf(screen).nextStartedActivity.dataString)

        SignedIn.click(screen, R.id.ondemand_llWhatIsPrimaryCare)
        // The fragment swap completes asynchronously, so the test polls until PrimaryCareFragment
        // is the one shown.
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is PrimaryCareFragment })
        val symptoms = screen.findViewById<ListView>(R.id.lv_symptoms)
        // The symptom adapter fills in later, so the wait needs a non-empty list before its first
        // item is read.
        assertTrue(AppRun.waitUntil { symptoms.adapter.count > 0 })
        assertEquals("Fiebre", symptoms.adapter.getItem(0))
    }

    @Test
    fun wifiCallPushOpensAVideoSession() {
        // The call flag is set to false before the home is built; the push must still end in a
        // view intent.
        StandInServer.state().setConfig("ACCALLWIFI_ACTIVE", JsonPrimitive(false))
        val home = SignedIn.home(compose)
        val call = Robolectric.buildActivity(AtvHome::class.java,
            AtvHome.createIntent(home, AtvHome.HOME_COBERTURA, "WIFICALL", null, null, null, 0L)).setup().get()
        var tab: Intent? = null
        assertTrue(AppRun.waitUntil { shadowOf(call).nextStartedActivity?.also { tab = it } != null })
        assertEquals(Intent.ACTION_VIEW, tab!!.action)
        // single() fails unless exactly one video session was created for this push.
        val session = StandInServer.state().videoSessions().single()
        assertEquals(session.get("sesionvideo").asString, tab!!.dataString)
        // The URL must match the session's stored link and point at StandInServer's VIDEO host,
        // and the session must carry SignedIn.ANA's email.
        assertTrue(tab!!.dataString!!.startsWith(StandInServer.host(StandInServer.Api.VIDEO)))
        assertEquals(SignedIn.ANA, session.get("email").asString)
    }
}
