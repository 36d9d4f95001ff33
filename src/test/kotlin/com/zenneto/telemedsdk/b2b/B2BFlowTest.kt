package com.zenneto.telemedsdk.b2b

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** B2B telemedicine from TelemedHelper.fetchBusinessConfig: phone login, assistance for a beneficiary, the turn. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class B2BFlowTest {

    @Before
    fun setUp() {
        AppRun.startServer()
        System.setProperty("zenneto.fcm.token", "fcm-b2b")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS)
    }

    @Test
    fun loginAndTurnForABeneficiary() {
        val home = logIn("91155551234")
        val assistance = openAssistance(home)
        pickPerson(assistance, 1)
        assertTrue(AppRun.waitUntil { shownIn(assistance) is LineSelectorFragment2 })
        assistance.findViewById<View>(ViewIds.scrollRecyclerLoadingButton2).performClick()

        val room = started(assistance, WaitingRoomActivity::class.java)
        val turn = StandInServer.state().currentBusinessTurn(StandInServer.state().businessUser(3102))
        assertEquals(41, turn.waitingLine)
        assertEquals(turn.token, SessionPreferences().getTurnToken(assistance))
        assertTrue(room.extras.toString(), room.extras!!.keySet().any { room.extras!!.get(it) == turn.token })
    }

    // ---------------------------------------------------------------- steps

    /** The business entry, then the phone login with the code the server sent: the B2B home. */
    private fun logIn(number: String): AtvHomeB2B {
        val host = Robolectric.buildActivity(ResourceConfigTestActivity::class.java).setup().get()
        TelemedHelper.fetchBusinessConfig(host, "AcmeSalud")
        val login = Robolectric.buildActivity(AtvLogin::class.java, next(host, AtvLogin::class.java)).setup().get()
        login.findViewById<CountryCodePicker>(ViewIds.countryCodePicker).setCountryForPhoneCode(54)
        login.findViewById<EditText>(ViewIds.phoneInput).setText(number)
        login.findViewById<View>(ViewIds.submitButton).performClick()
        assertTrue(AppRun.waitUntil { shownIn(login) is PhoneCodeFragment })
        val code = StandInServer.state().lastMailTo("54$number").code
        login.findViewById<EditText>(ViewIds.pin_view).setText(code)
        login.findViewById<View>(ViewIds.pin_secondary_button).performClick()
        return Robolectric.buildActivity(AtvHomeB2B::class.java, next(login, AtvHomeB2B::class.java)).setup().get()
    }

    private fun openAssistance(home: AtvHomeB2B): AtvAssistance {
        home.findViewById<View>(ViewIds.secondCard).performClick()
        return Robolectric.buildActivity(AtvAssistance::class.java, next(home, AtvAssistance::class.java)).setup().get()
    }

    /** Picks the person at [position] of the list (the user first, then the beneficiaries) and goes on. */
    private fun pickPerson(assistance: AtvAssistance, position: Int) {
        val list = assistance.findViewById<ListView>(R.id.list_view)
        assertTrue(AppRun.waitUntil { (list.adapter?.count ?: 0) > position })
        shadowOf(list).performItemClick(position)
        assistance.findViewById<View>(R.id.list_second_button).performClick()
    }

    private fun next(from: Activity, expected: Class<out Activity>): Intent = started(from, expected)

    private fun started(from: Activity, expected: Class<out Activity>): Intent {
        var next: Intent? = null
        AppRun.waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        assertEquals(expected.name, next?.component?.className)
        return next!!
    }

    private fun shownIn(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.fragments.lastOrNull()
}
