/*
 * Shared steps for the assistance tests. setUp prepares the app, signIn goes from the splash
 * through the portal login to home, and openFromLink does the same from a deep link, then follows
 * home to the screen it starts. Robolectric only records the intents an activity starts, so each
 * step reads the recorded intent with next() and builds the following activity from it. shown and
 * await read whatever fragment is in main_frgcontainer. pickTraveller, pickPlace and
 * fillWhereYouAre fill the traveller choice and the where-you-are form. setUp has to run before
 * any flow.
 */
package com.zenneto.zenneto.assist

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
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistOnCurseFragmentBinding
import com.zenneto.zenneto.databinding.FragmentAssistFromBinding
import com.zenneto.zenneto.databinding.FragmentAssistSeleccionarPasajeroBinding
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.preapp.AtvPreApp
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.preapp.LoginFragment
import com.zenneto.zenneto.preapp.PortalLoginFragment
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the assistance tests share: the way in from a deep link through the login and home, and reading screens. */
object AssistFlow {

    fun setUp() {
        AppRun.startServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Clears the first-open flag and grants the permissions before any activity starts, so
        // permission checks in the screens pass without a request.
        AppPreferences.setFirstOpen(app, false)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS, CAMERA, RECORD_AUDIO)
    }

    /**
     * A link [path] (/requestmedicalassistance, ...) opened while signed out: splash, login as
     * [email], home, and the screen home starts for it.
     */
    fun <T : Activity> openFromLink(compose: ComposeTestRule, path: String, email: String, expected: Class<T>): T {
        // The path is appended to a fixed https host, and the resulting VIEW intent becomes the
        // splash's start intent.
        val home = signIn(compose, email, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service.example$path")))
        return Robolectric.buildActivity(expected, next(home, expected)).setup().get()
    }

    /** Splash (started with [start]), the portal login as [email], and the home it opens. */
    fun signIn(compose: ComposeTestRule, email: String, start: Intent? = null): AtvHome {
        val splash = Robolectric.buildActivity(AtvSplash::class.java, start).setup().get()
        // next() asserts that the splash started AtvPreApp and returns that intent.
        val preApp = Robolectric.buildActivity(AtvPreApp::class.java, next(splash, AtvPreApp::class.java)).setup().get()
        // This wait is not asserted. If the login fragment never shows, the compose click below
        // fails instead.
        AppRun.waitUntil { shown(preApp) is LoginFragment }
        // The button is found by its test tag, so compose must be the rule of the running test.
        compose.onNodeWithTag("LoginButtonPortalId").performClick()
        assertTrue(AppRun.waitUntil { shown(preApp) is PortalLoginFragment })
        val view = shown(preApp)!!.requireView()
        view.findViewById<EditText>(R.id.frgloginportal_etEmail).setText(email)
        // The same password is typed for every e-mail.
        view.findViewById<EditText>(R.id.frgloginportal_etPassword).setText("Zenneto2024!")
        view.findViewById<View>(R.id.frgloginportal_btnsignin).performClick()
        return Robolectric.buildActivity(AtvHome::class.java, next(preApp, AtvHome::class.java)).setup().get()
    }

    fun next(activity: Activity, expected: Class<out Activity>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the recorded intent, and the lambda keeps the first non-null
        // one. Calling next twice for the same start waits in vain the second time, and the
        // assertion below then fails.
        AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(expected.name, next?.component?.className)
        // Cannot be null here: a null intent already failed the class-name assertion above.
        return next!!
    }

    fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)

    /** Waits for a fragment of [type] in the activity's container. */
    fun <T : Fragment> await(activity: FragmentActivity, type: Class<T>): T {
        // The fragment's view is also required, because callers bind to requireView right after.
        // The failure message names the fragment found instead.
        assertTrue("${type.simpleName} shown, not ${shown(activity)}", AppRun.waitUntil { type.isInstance(shown(activity)) && shown(activity)!!.view != null })
        return type.cast(shown(activity))!!
    }

    fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    /** The first visible text view under [root] whose text contains [text]. */
    fun findText(root: View, text: String): TextView? = when {
        // A view that is not VISIBLE hides its whole subtree: INVISIBLE and GONE both stop the
        // search there.
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.contains(text) == true -> root
        // The search is depth-first over children in index order, and the first match wins.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    fun click(root: View, text: String) {
        // Waits for the text to appear; on failure, the message lists the texts on screen.
        assertTrue("'$text' on screen: ${AppRun.texts(root)}", AppRun.waitUntil { findText(root, text) != null })
        findText(root, text)!!.performClick()
        // Runs pending main-thread work so the click's effects are applied before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The traveller's row in TravelCompanionsFragment, then continue; past their open cases to a new request, unless told. */
    fun pickTraveller(atv: AtvSelfService, name: String, newRequest: Boolean = true) {
        val pick = await(atv, TravelCompanionsFragment::class.java)
        click(pick.requireView(), name)
        FragmentAssistSeleccionarPasajeroBinding.bind(pick.requireView()).continueButton.performClick()
        // With newRequest false, nothing is waited for. Otherwise it waits for a different
        // fragment that has a view, and only if that fragment is MyCasesFragment is its create
        // button pressed.
        if (newRequest && AppRun.waitUntil { shown(atv) !is TravelCompanionsFragment && shown(atv)?.view != null } && shown(atv) is MyCasesFragment) {
            AssistOnCurseFragmentBinding.bind(shown(atv)!!.requireView()).assistOncurseBtnCrear.performClick()
        }
    }

    /** The place the map picker (AtvMapViewer, started for a result) hands back to [atv]. */
    fun pickPlace(atv: Activity, lat: Double, lng: Double, address: String, country: String) {
        val picker = shadowOf(atv).nextStartedActivityForResult
        assertEquals("com.zenneto.zenneto.utiles.AtvMapViewer", shadowOf(atv).nextStartedActivity.component?.className)
        // Answers the picker's request with RESULT_OK and the place in the LATITUDE, LONGITUDE,
        // LOCATION_ADDRESS and LOCATION_COUNTRY extras, as if the picker had finished.
        shadowOf(atv).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra("LATITUDE", lat).putExtra("LONGITUDE", lng)
            .putExtra("LOCATION_ADDRESS", address).putExtra("LOCATION_COUNTRY", country))
    }

    /** AssistFormFragment: the place from the map picker, a hotel, phone and e-mail; continue once it is enabled. */
    fun fillWhereYouAre(atv: AtvSelfService, hotel: String = "Hotel Sol"): FragmentAssistFromBinding {
        val form = await(atv, AssistFormFragment::class.java)
        val b = FragmentAssistFromBinding.bind(form.requireView())
        // Clicking the location input starts the map picker that pickPlace then answers.
        b.inputLocation.performClick()
        pickPlace(atv, -34.6, -58.38, "Av. Corrientes 1234, Buenos Aires", "AR")
        b.inputTipoAlojamiento.setValue("1")
        b.inputHabitacion.setText("12")
        b.inputTelefono.setTelefono("+54 1155550000")
        b.inputEmail.setText("ana.garcia@example.com")
        b.inputHotel.setText(hotel)
        // Runs pending work so the button's enabled state reflects the filled fields.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Continue is pressed only when enabled. Otherwise the binding is returned with the form
        // still shown, so the caller can inspect it.
        if (b.btnContinue.isEnabled) b.btnContinue.performClick()
        return b
    }
}
