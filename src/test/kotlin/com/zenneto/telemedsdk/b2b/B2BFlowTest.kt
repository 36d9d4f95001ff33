/*
 * Drives the B2B telemedicine screens from the business entry under Robolectric against
 * StandInServer, checking both the views and what the server recorded. Each test begins in setUp,
 * which starts the server and grants location and notification permissions. It then chains the
 * private steps: askCode opens the entry and submits a phone number, logIn types the code the
 * server recorded, and openAssistance with pickPerson moves into assistance. Robolectric only
 * records a started activity, so each hand-off reads the Intent through started or next and builds
 * that activity by hand. shownIn takes the top fragment as the current screen, and fields and fill
 * reach form inputs by their FormField name.
 */
package com.zenneto.telemedsdk.b2b

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.business.telemedb2b.consultation.AtvConsultation
import com.zenneto.telemedsdk.business.telemedb2b.home.AccountFragment
import com.zenneto.telemedsdk.business.telemedb2b.home.BusinessProfileFragment
import com.zenneto.telemedsdk.business.telemedb2b.home.CaseDetailFragment
import com.zenneto.telemedsdk.business.telemedb2b.home.HelpFragment
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.AtvClientValidation
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.BusinessFormFragment
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.PersonalDataFormFragment
import com.zenneto.telemedsdk.utils.InputField
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.hbb20.CountryCodePicker
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.business.lineselector.LineSelectorFragment2
import com.zenneto.telemedsdk.business.telemedb2b.assistance.AtvAssistance
import com.zenneto.telemedsdk.business.telemedb2b.home.AtvHomeB2B
import com.zenneto.telemedsdk.business.telemedb2b.login.AtvLogin
import com.zenneto.telemedsdk.business.telemedb2b.login.PhoneCodeFragment
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.waitingRoom.WaitingRoomActivity
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.resourceconfigtest.ResourceConfigTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B2B telemedicine from TelemedHelper.fetchBusinessConfig: phone login with the code sent, registration
 * (census, personal data, terms), the home tabs, assistance for self or a beneficiary with the quota check,
 * the waiting lines and the turn, handed on to the waiting room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class B2BFlowTest {

    // Frees the port for tests in other sandboxes (AppStartTest's graphics mode) that run after these.
    @After
    fun stopServer() = StandInServer.stop()

    /**
     * Runs before every test. The server is up before any activity is built, so the first request
     * already reaches it. The permissions are granted up front so no permission request interrupts
     * the flows.
     */
    @Before
    fun setUp() {
        AppRun.startServer()
        System.setProperty("zenneto.fcm.token", "fcm-b2b")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS)
    }

    /**
     * Position 1 in the person list is the first beneficiary, since the user comes first. The turn
     * is then read back from the server for user 3102. The test checks that its token reached
     * SessionPreferences and appears as one of the waiting room Intent's string extras; only the
     * value is pinned, not the extra's key.
     */
    @Test
    fun loginAndTurnForABeneficiary() {
        val home = logIn("91155551234")
        val assistance = openAssistance(home)
        pickPerson(assistance, 1)
        // Asserting the wait makes a missing selector fail here, rather than as a null view on the
        // click below.
        assertTrue(AppRun.waitUntil { shownIn(assistance) is LineSelectorFragment2 })
        assistance.findViewById<View>(ViewIds.scrollRecyclerLoadingButton2).performClick()

        val room = started(assistance, WaitingRoomActivity::class.java)
        // The turn is taken from the server's state for the beneficiary, so the assertions check
        // what was stored and not what a screen shows.
        val turn = StandInServer.state().currentBusinessTurn(StandInServer.state().businessUser(3102))
        assertEquals(41, turn.waitingLine)
        assertEquals(turn.token, SessionPreferences().getTurnToken(assistance))
        // The extras' text is the failure message, so a failing run shows what the Intent actually
        // carried.
        assertTrue(room.extras.toString(), room.extras!!.keySet().any { room.getStringExtra(it) == turn.token })
        // The waiting room follows the B2B turn in the queue.
        val waiting = Robolectric.buildActivity(WaitingRoomActivity::class.java, room).setup()
        // startsWith is used because the rest of that text holds the count of patients ahead.
        assertTrue(AppRun.waitUntil { AppRun.texts(waiting.get().window.decorView).any { it.startsWith("Pacientes delante de ti") } })
        // The waiting room goes through pause, stop and destroy before the second entry is built,
        // so it is not left resumed beside it.
        waiting.pause().stop().destroy()

        // Back from the entry with the turn open: the waiting room again.
        val host = Robolectric.buildActivity(ResourceConfigTestActivity::class.java).setup().get()
        // With the turn still open on the server, a fresh entry through fetchBusinessConfig starts
        // the waiting room instead of the login.
        TelemedHelper.fetchBusinessConfig(host, "AcmeSalud")
        val again = started(host, WaitingRoomActivity::class.java)
        assertTrue(again.extras!!.keySet().any { again.getStringExtra(it) == turn.token })
    }


    @Test
    fun wrongCodeShowsItsErrorAndKeepsTheUserOut() {
        val login = askCode("91155551234")
        val sent = StandInServer.state().lastMailTo("5491155551234").code
        // pin_link_two is the code error: it must be hidden before anything is submitted.
        assertEquals(View.INVISIBLE, login.findViewById<View>(ViewIds.pin_link_two).visibility)
        // The wrong code is derived from the one sent so it can never match: "4321" when the
        // server sent "1234", otherwise "1234".
        login.findViewById<EditText>(ViewIds.pin_view).setText(if (sent == "1234") "4321" else "1234")
        login.findViewById<View>(ViewIds.pin_secondary_button).performClick()
        assertTrue(AppRun.waitUntil { login.findViewById<View>(ViewIds.pin_link_two).visibility == View.VISIBLE })
        // A rejected code stores no user and starts no activity.
        assertNull(SessionPreferences().getBusinessUser(login))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun codeSentAgainByVoiceCallLogsIn() {
        val login = askCode("91155551234")
        val first = StandInServer.state().lastMailTo("5491155551234")
        val resend = login.findViewById<View>(ViewIds.pin_primary_button)
        assertFalse("resend waits for its timer", resend.isEnabled)
        // Advances the main looper's clock by 31 seconds, so the timer that keeps resend disabled
        // has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isEnabled)
        resend.performClick()
        // The third button of the resend dialog asks for the code again; the kind asserted below
        // shows it went out as a voice call.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttons_links_third_button).performClick()
        // The resend timer restarts once the app holds the new request.
        assertTrue(AppRun.waitUntil { !resend.isEnabled })
        // Identity comparison proves the server holds a new record, even if its fields matched the
        // first one.
        assertTrue(StandInServer.state().lastMailTo("5491155551234") !== first)
        val voice = StandInServer.state().lastMailTo("5491155551234")
        assertEquals("LoginCodeVoice", voice.kind)
        login.findViewById<EditText>(ViewIds.pin_view).setText(voice.code)
        login.findViewById<View>(ViewIds.pin_secondary_button).performClick()
        started(login, AtvHomeB2B::class.java)
        // 3101 is the account the server holds for this number.
        assertEquals(3101, SessionPreferences().getBusinessUser(login)?.id)
    }

    @Test
    fun noOpenLineShowsTheLineSelectorWithItsTryLaterMessage() {
        // Every line closed and none marked default: no line's information to show.
        for (line in StandInServer.state().business("AcmeSalud").getAsJsonArray("waitingLines")) {
            // The lines are changed in the server's business config before login, so the app loads
            // them already closed.
            line.asJsonObject.addProperty("IsActive", false)
            line.asJsonObject.addProperty("IsDefault", false)
        }
        val assistance = openAssistance(logIn("91155551234"))
        pickPerson(assistance, 1)
        assertTrue(AppRun.waitUntil { shownIn(assistance) is LineSelectorFragment2 })
        // The expected toast is read through ConfigCache, so the test follows the configured text
        // rather than a fixed string.
        assertEquals(ConfigCache.getString2(assistance, "TLM_WAITINGLINES_TRY_LATER"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun usedUpQuotaEndsTheAssistance() {
        val assistance = openAssistance(logIn("91155551234"))
        // Position 2 is the second beneficiary, whose quota is used up: the alert dialog appears
        // instead of the line selector.
        pickPerson(assistance, 2)
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(ConfigCache.getString2(assistance, "TLM_BENEFICIARIES_ALERT1_MESSAGE"), message)
        // No turn may exist for user 3103 after the alert.
        assertNull(StandInServer.state().currentBusinessTurn(StandInServer.state().businessUser(3103)))
    }

    @Test
    fun newUserRegistersWithTheCensusAndTerms() {
        val login = askCode("91166667777")
        login.findViewById<EditText>(ViewIds.pin_view).setText(StandInServer.state().lastMailTo("5491166667777").code)
        login.findViewById<View>(ViewIds.pin_secondary_button).performClick()
        // The validation screen is built from the Intent the login started once it accepted the
        // code.
        val validation = Robolectric.buildActivity(AtvClientValidation::class.java, next(login, AtvClientValidation::class.java)).setup().get()
        AppRun.waitUntil { shownIn(validation) is BusinessFormFragment }
        val submit = validation.findViewById<View>(ViewIds.simpleFormLoadingButton)
        // The census form holds exactly these two fields in this order, and submit stays disabled
        // while they are empty.
        assertEquals(listOf("DocumentNumber", "CredentialNumber"), fields(validation).keys.toList())
        assertFalse("required fields empty", submit.isEnabled)
        // Not in the census: the contact sheet.
        fill(validation, mapOf("DocumentNumber" to "28999111", "CredentialNumber" to "ACM-9999"))
        // A miss in the census shows the dialog fragment tagged ALERT; dismissNow removes it at
        // once so the next fill reaches the form.
        submit.performClick()
        assertTrue(AppRun.waitUntil { validation.supportFragmentManager.findFragmentByTag("ALERT") != null })
        (validation.supportFragmentManager.findFragmentByTag("ALERT") as DialogFragment).dismissNow()
        // Only the credential changes; the document number typed before stays in place.
        fill(validation, mapOf("CredentialNumber" to "ACM-0004"))
        submit.performClick()
        assertTrue(AppRun.waitUntil { shownIn(validation) is PersonalDataFormFragment })

        // The phone comes prefilled as country code 54 plus the number typed at login.
        assertEquals("5491166667777", fields(validation)["CellPhone"]?.text.toString())
        fill(validation, mapOf("Email" to "julian.perez@example.com"))
        validation.findViewById<View>(ViewIds.formLoadingButton).performClick()
        started(validation, AtvHomeB2B::class.java)
        val user = StandInServer.state().businessUser(3104)
        assertEquals("5491166667777", user.phone)
        assertEquals("julian.perez@example.com", user.info["Email"])
        // The server records the terms value 11 for the new user.
        assertEquals(11, user.acceptedTerms)
        // The new user, 3104, is also the one kept in SessionPreferences.
        assertEquals(3104, SessionPreferences().getBusinessUser(validation)?.id)
    }

    @Test
    fun homeTabsShowTheAccountTheDataAndTheCases() {
        val home = logIn("91155551234")
        val nav = home.findViewById<BottomNavigationView>(ViewIds.bottomNavigation)
        // Item id 2 is the account tab, as the wait below confirms.
        nav.selectedItemId = 2
        assertTrue(AppRun.waitUntil { shownIn(home) is AccountFragment })
        assertTrue(AppRun.texts(home.window.decorView).contains("Marta Díaz"))

        // Personal data: edited and saved.
        home.findViewById<View>(ViewIds.helpLink).performClick()
        // Waits for both the fragment and its three inputs, because the inputs appear after the
        // fragment.
        assertTrue(AppRun.waitUntil { shownIn(home) is BusinessProfileFragment && fields(home).size == 3 })
        assertEquals("Rosario", fields(home)["Residence"]?.text.toString())
        val profile = shownIn(home)!!.requireView()
        val toolbar = profile.findViewById<ViewGroup>(ViewIds.toolbar)
        // Clicks the last visible child of the profile toolbar, chosen by position, before the
        // fields are filled and confirmed.
        toolbar.getChildAt((0 until toolbar.childCount).last { toolbar.getChildAt(it).visibility == View.VISIBLE }).performClick()
        fill(home, mapOf("Residence" to "Córdoba"))
        profile.findViewById<View>(ViewIds.confirmButton).performClick()
        // The save reaches the server asynchronously, so the test polls the stored user instead of
        // checking once.
        assertTrue(AppRun.waitUntil { StandInServer.state().businessUser(3101).info["Residence"] == "Córdoba" })
        // Returns to the account tab so the next link can be clicked.
        home.supportFragmentManager.popBackStackImmediate()

        // Affiliate data: the census fields with the user's values, read-only.
        home.findViewById<View>(ViewIds.forgotLink).performClick()
        assertTrue(AppRun.waitUntil { fields(home).size == 3 })
        // The three census values in view order; fields keeps that order because associateBy
        // builds an insertion-ordered map.
        assertEquals(listOf("27444555", "ACM-0001", "G-100"), fields(home).values.map { it.text.toString() })
        assertFalse(fields(home).values.first().isEnabled)
        home.supportFragmentManager.popBackStackImmediate()

        // Case history and detail.
        nav.selectedItemId = 1
        // The wait's result is not asserted; the text check below is what confirms the tab.
        AppRun.waitUntil { shownIn(home) is HelpFragment }
        assertTrue(AppRun.texts(home.window.decorView).containsAll(listOf("Mis consultas", "Necesito asistencia")))
        home.findViewById<View>(ViewIds.firstCard).performClick()
        val cases = Robolectric.buildActivity(AtvConsultation::class.java, next(home, AtvConsultation::class.java)).setup().get()
        val list = cases.findViewById<ListView>(ViewIds.listView)
        // The cases list fills from the server, so the test waits for at least one row.
        assertTrue(AppRun.waitUntil { (list.adapter?.count ?: 0) > 0 })
        assertTrue(AppRun.texts(list).contains("Fiebre y dolor de garganta"))
        shadowOf(list).performItemClick(0)
        assertTrue(AppRun.waitUntil { shownIn(cases) is CaseDetailFragment })
        val detail = AppRun.texts(shownIn(cases)!!.requireView())
        assertTrue(detail.toString(), detail.containsAll(listOf("Dra. Laura Méndez", "Faringitis viral")))

        // Log out.
        nav.selectedItemId = 2
        AppRun.waitUntil { shownIn(home) is AccountFragment }
        // On the account tab, submitButton logs out: the login starts and the stored user is
        // cleared.
        home.findViewById<View>(ViewIds.submitButton).performClick()
        started(home, AtvLogin::class.java)
        assertNull(SessionPreferences().getBusinessUser(home))
    }

    // ---------------------------------------------------------------- steps

    /** The business entry, then the phone login with the code the server sent: the B2B home. */
    private fun logIn(number: String): AtvHomeB2B {
        // The country code 54 set in askCode is why the server's record is looked up under "54"
        // plus the number.
        val login = askCode(number)
        val code = StandInServer.state().lastMailTo("54$number").code
        login.findViewById<EditText>(ViewIds.pin_view).setText(code)
        login.findViewById<View>(ViewIds.pin_secondary_button).performClick()
        return Robolectric.buildActivity(AtvHomeB2B::class.java, next(login, AtvHomeB2B::class.java)).setup().get()
    }

    /** The business entry, then the phone number: the code screen. */
    private fun askCode(number: String): AtvLogin {
        // Each call builds a fresh host, so every login starts from a new business entry.
        val host = Robolectric.buildActivity(ResourceConfigTestActivity::class.java).setup().get()
        TelemedHelper.fetchBusinessConfig(host, "AcmeSalud")
        val login = Robolectric.buildActivity(AtvLogin::class.java, next(host, AtvLogin::class.java)).setup().get()
        // Sets Argentina's code, 54, so the number is sent with it.
        login.findViewById<CountryCodePicker>(ViewIds.countryCodePicker).setCountryForPhoneCode(54)
        login.findViewById<EditText>(ViewIds.phoneInput).setText(number)
        val submit = login.findViewById<View>(ViewIds.submitButton)
        // The button must have a height and end inside the window. At w400dp-h720dp-mdpi one dp is
        // one pixel, so a button at y 600 with height 48 ends at 648, which is within 720.
        assertTrue("Enviar código lies inside the window", submit.height > 0 && IntArray(2).also(submit::getLocationOnScreen)[1] + submit.height <= login.window.decorView.height)
        submit.performClick()
        assertTrue(AppRun.waitUntil { shownIn(login) is PhoneCodeFragment })
        return login
    }

    /** The form inputs of the fragment shown, by field name. */
    private fun fields(activity: FragmentActivity): Map<String, InputField> =
        inputs(shownIn(activity)!!.requireView()).associateBy { (it.getInputable() as FormField).getField()!! }

    /**
     * Walks the view tree depth-first in child order, so inputs come back in the order they are
     * laid out.
     */
    private fun inputs(v: View): List<InputField> = when (v) {
        is InputField -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { inputs(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks the fields up again for each value; an unknown name fails on the !! with a
     * NullPointerException.
     */
    private fun fill(activity: FragmentActivity, values: Map<String, String>) =
        values.forEach { (field, value) -> fields(activity)[field]!!.setText(value) }

    private fun openAssistance(home: AtvHomeB2B): AtvAssistance {
        // secondCard on the home screen opens assistance.
        home.findViewById<View>(ViewIds.secondCard).performClick()
        return Robolectric.buildActivity(AtvAssistance::class.java, next(home, AtvAssistance::class.java)).setup().get()
    }

    /** Picks the person at [position] of the list (the user first, then the beneficiaries) and goes on. */
    private fun pickPerson(assistance: AtvAssistance, position: Int) {
        val list = assistance.findViewById<ListView>(R.id.list_view)
        // Waits until the list holds more than position rows, so the click below has a row to hit.
        assertTrue(AppRun.waitUntil { (list.adapter?.count ?: 0) > position })
        shadowOf(list).performItemClick(position)
        assistance.findViewById<View>(R.id.list_second_button).performClick()
    }

    /**
     * Same as started; the name reads better where the Intent is passed straight to buildActivity.
     */
    private fun next(from: Activity, expected: Class<out Activity>): Intent = started(from, expected)

    private fun started(from: Activity, expected: Class<out Activity>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the Intent when it is read, so it is kept in next inside the
        // loop. If nothing starts within the timeout, the class-name assertion fails on null.
        AppRun.waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        assertEquals(expected.name, next?.component?.className)
        return next!!
    }

    /**
     * The last fragment in the manager's list is treated as the screen shown; null when none is
     * attached.
     */
    private fun shownIn(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.fragments.lastOrNull()
}
