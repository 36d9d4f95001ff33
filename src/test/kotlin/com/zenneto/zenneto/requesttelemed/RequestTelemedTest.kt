package com.zenneto.zenneto.requesttelemed

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenneto.standin.State
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.faqs.FAQsActivity
import com.zenneto.telemedsdk.waitingRoom.WaitingRoomActivity
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.web.AtvWebview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A telemed turn asked for from a WhatsApp link, its error screens, and the pick of a line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class RequestTelemedTest {

    // The loading screen is Compose: the rule drives its clock, so its spinner does not keep the looper busy.
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The link carries the customer id, latitude and longitude, a phone, a symptom id and the
     * reported issue as query parameters. unknownCustomerShowsTheNoCustomerScreen uses its own
     * link carrying only idcustomer.
     */
    private val link = Uri.parse("https://wa.zenneto.example/requesttelemed?idcustomer=1001&latitude=-34.6&longitude=-58.4&telephone=1155550000&symptomid=3&reportedissue=Fiebre")

    @Before
    fun setUp() {
        AppRun.startServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.setFirstOpen(app, false)
        // Granting these on the application's shadow makes permission checks in the flow pass
        // without any request dialog.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS, CAMERA, RECORD_AUDIO)
    }

    // Each test class runs in its own sandbox: the next one starts its server on the same port.
    @After
    fun tearDown() {
        StandInServer.stop()
    }

    @Test
    fun linkOpensTheLinesOfTheCoveredCustomer() {
        // On a device the link reaches the splash through the manifest's filter, whatever the host.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val found = app.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, link), 0)
        // queryIntentActivities resolves the link against the manifest Robolectric loaded. Exactly
        // one match, the splash, means no other activity claims the link.
        assertEquals(listOf(AtvSplash::class.java.name), found.map { it.activityInfo.name })

        val request = openFromLink(link)
        assertTrue(AppRun.waitUntil { shown(request) is TurnoCoverageFragment })
        assertTrue(AppRun.texts(request.window.decorView).contains("Ana García"))
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_titulo_btn_preguntas).performClick()
        // The FAQ button has to start FAQsActivity and leave the coverage fragment in place,
        // because the same fragment's continue button is pressed next.
        nextStarted(request, FAQsActivity::class.java)
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_titulo_btn_continuar).performClick()

        // LineSelectorFragment is matched by its simple name only, so renaming that class would
        // make this wait time out.
        assertTrue(AppRun.waitUntil { shown(request)?.javaClass?.simpleName == "LineSelectorFragment" })
        val lines = shown(request)!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        assertEquals(3, lines.adapter!!.itemCount)
        val texts = AppRun.texts(request.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Atención por WhatsApp", "Español")))
        // Showing the lines must not request a turn. turns() copies the whole turn map, so this
        // check would also see a turn that was made and already ended.
        assertTrue(StandInServer.state().turns().isEmpty())
    }

    @Test
    fun pickedLineGetsATurnAndOpensTheWaitingRoom() {
        val request = openFromLink(link)
        AppRun.waitUntil { shown(request) is TurnoCoverageFragment }
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_titulo_btn_continuar).performClick()
        assertTrue(AppRun.waitUntil { shown(request)?.javaClass?.simpleName == "LineSelectorFragment" })

        // The English row, then the select button.
        val selector = shown(request)!!.requireView()
        val lines = selector.findViewById<RecyclerView>(ViewIds.recyclerView)
        lines.scrollToPosition(1)
        // A RecyclerView only binds holders for rows it has laid out. Position 1 gets a holder
        // only after the scroll has been laid out, and that is what this waits for.
        assertTrue(AppRun.waitUntil { lines.findViewHolderForAdapterPosition(1) != null })
        lines.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.tlm_rv_language_content).performClick()
        selector.findViewById<View>(ViewIds.scrollListLoadingButton2).performClick()

        val waiting = nextStarted(request, WaitingRoomActivity::class.java)
        // single() checks that the pick made exactly one turn, and that turn's token must be the
        // one the waiting room gets as turnToken.
        val turn = StandInServer.state().turns().single()
        assertEquals(turn.token, waiting.getStringExtra("turnToken"))
        assertEquals("Ana García", waiting.getStringExtra("patientName"))
        // The turn keeps the whole line object it was requested on, so the picked row's
        // IdWaitingLine can be read from it.
        assertEquals(32, turn.waitingLine.get("IdWaitingLine").asInt)
        // The waiting room was only started as an intent, never built, so nothing has polled the
        // turn yet. Each pollTurn would lower its position by one and, at zero, make it
        // DOCTOR_ASSIGNED.
        assertEquals(State.TurnStatus.WAITING, turn.status)
    }

    @Test
    fun voucherWithoutTelemedicineShowsTheErrorScreen() {
        // Taking this code out of the telemed vouchers makes isTelemedVoucher false for a voucher
        // carrying it. The test expects the error fragment as a result.
        StandInServer.state().setTelemedVoucher("470012345", false)
        val request = openFromLink(link)
        AppRun.waitUntil { shown(request) is TurnoCoverageFragment }
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_titulo_btn_continuar).performClick()
        assertTrue(AppRun.waitUntil { shown(request) is TurnoErrorFragment })
        // The refusal comes before any turn is made.
        assertTrue(StandInServer.state().turns().isEmpty())

        // Its support button opens the support form the configuration names for the language.
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_error_btn_soporte).performClick()
        val support = nextStarted(request, AtvWebview::class.java).extras!!
        // Only the value is checked, under any key of the extras, so the test does not depend on
        // the extra's name.
        assertTrue(support.keySet().any { support.get(it) == "https://help.example/ar/support" })

        // Its problem button opens the problem screen, whose exit goes back to the start.
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_error_btn_problema).performClick()
        assertTrue(AppRun.waitUntil { shown(request) is TurnoProblemaFragment })
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_problema_btn_preguntas).performClick()
        nextStarted(request, FAQsActivity::class.java)
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_problema_btn_salir).performClick()
        // The exit starts the splash again rather than simply finishing this activity.
        nextStarted(request, AtvSplash::class.java)
    }

    @Test
    fun unknownCustomerShowsTheNoCustomerScreen() {
        // The link carries only idcustomer, with a value the test expects to match no customer.
        val request = openFromLink(Uri.parse("https://wa.zenneto.example/requesttelemed?idcustomer=999"))
        assertTrue(AppRun.waitUntil { shown(request) is TelemedTurnoErrorFragment })
        shown(request)!!.requireView().findViewById<View>(R.id.telemed_turno_cancel_salir).performClick()
        nextStarted(request, AtvSplash::class.java)
    }

    @Test
    fun linkOfACustomerInTheQueueResumesTheWaitingRoom() {
        val first = openFromLink(link)
        AppRun.waitUntil { shown(first) is TurnoCoverageFragment }
        shown(first)!!.requireView().findViewById<View>(R.id.telemed_turno_titulo_btn_continuar).performClick()
        AppRun.waitUntil { shown(first)?.javaClass?.simpleName == "LineSelectorFragment" }
        // No row is tapped before the select button is pressed.
        shown(first)!!.requireView().findViewById<View>(ViewIds.scrollListLoadingButton2).performClick()
        val turn = nextStarted(first, WaitingRoomActivity::class.java).getStringExtra("turnToken")

        val again = openFromLink(link)
        // The second link goes straight to the waiting room, with the token of the turn the first
        // link made.
        assertEquals(turn, nextStarted(again, WaitingRoomActivity::class.java).getStringExtra("turnToken"))
        // There is still only one turn. In the state, requestTurn hands back a user's live turn
        // instead of making a second one.
        assertEquals(1, StandInServer.state().turns().size)
    }

    /** The link through the splash, which opens AtvRequestTelemed. */
    private fun openFromLink(uri: Uri): AtvRequestTelemed {
        // setup() takes the splash through its lifecycle up to visible. The intent it starts is
        // then used as it is to build the request activity, so the link data reaches that activity
        // exactly as the splash passed it on.
        val splash = Robolectric.buildActivity(AtvSplash::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        return Robolectric.buildActivity(AtvRequestTelemed::class.java, nextStarted(splash, AtvRequestTelemed::class.java)).setup().get()
    }

    private fun nextStarted(activity: Activity, expected: Class<out Activity>): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity also removes the intent from the shadow's queue. Each
        // call therefore consumes one start, and a later call waits for a later start.
        AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // The test fails if the first start found was of some other activity, even when the
        // expected one follows it.
        assertEquals(expected.name, next?.component?.className)
        return next!!
    }

    /**
     * This is null while the container holds no fragment, which is why callers wait on it and then
     * use !!.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)
}
