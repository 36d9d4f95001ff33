/*
 * Shared helpers for Robolectric tests that need a customer signed in through the app's real
 * screens. prepare sets the device state, and home walks AtvSplash, the login screen and the
 * portal form to AtvHome. The remaining helpers follow started activities and read or tap views.
 * Call prepare before home, because home relies on the first-open flag and the permissions that
 * prepare sets. Robolectric does not launch activities itself. Each next activity is built by hand
 * from the intent the previous one started, and nextStarted removes that intent from the queue.
 */
package com.zenneto.zenneto.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.preapp.AtvPreApp
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.preapp.LoginFragment
import com.zenneto.zenneto.preapp.PortalLoginFragment
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the home and account tests share: a seeded customer signed in through the app's screens, and following the screens it opens. */
object SignedIn {
    /**
     * E-mails home can sign in with; PASSWORD is used for whichever one is chosen.
     */
    const val ANA = "ana.garcia@example.com"
    const val MARTA = "marta.suarez@example.com"
    const val PASSWORD = "Zenneto2024!"

    /** A fresh stand-in server, and a returning user who allowed location and notifications before. */
    fun prepare() {
        AppRun.startServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Not a first open, so the splash continues to the login screen.
        AppPreferences.setFirstOpen(app, false)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS)
    }

    /** AtvSplash → login screen → "Portal" → e-mail and password → AtvHome on the coverage card. */
    fun home(compose: ComposeTestRule, email: String = ANA): AtvHome {
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        val preApp = start(splash, AtvPreApp::class.java)
        // Not asserted: the tag lookup on the next line fails by itself if the login screen never
        // appeared.
        AppRun.waitUntil { shown(preApp) is LoginFragment }
        // The login screen's buttons are Compose nodes, found by test tag through the caller's
        // rule.
        compose.onNodeWithTag("LoginButtonPortalId").performClick()
        assertTrue(AppRun.waitUntil { shown(preApp) is PortalLoginFragment })
        val view = shown(preApp)!!.requireView()
        view.findViewById<EditText>(R.id.frgloginportal_etEmail).setText(email)
        view.findViewById<EditText>(R.id.frgloginportal_etPassword).setText(PASSWORD)
        view.findViewById<View>(R.id.frgloginportal_btnsignin).performClick()
        // A successful sign-in ends with AtvPreApp starting AtvHome; start waits for that intent.
        val home = start(preApp, AtvHome::class.java)
        // Home counts as ready once a shown text begins with "540 1 ZNT", the coverage card's
        // text.
        assertTrue(AppRun.waitUntil { texts(home).any { it.startsWith("540 1 ZNT") } })
        return home
    }

    /** The activity [from] started next, which must be [cls]. */
    fun nextStarted(from: Activity, cls: Class<out Activity>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept inside the poll; a
        // second call would see the next intent or null.
        AppRun.waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        assertEquals(cls.name, next?.component?.className)
        // If nothing was started, the assertEquals above has already failed on a null class name.
        return next!!
    }

    /** Starts the activity [from] started next, as the system would. */
    fun <T : Activity> start(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, nextStarted(from, cls)).setup().get()

    /**
     * Whichever fragment fills main_frgcontainer at this moment, or null before one has been
     * added.
     */
    fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)

    fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    fun waitForText(activity: Activity, text: String) = AppRun.waitUntil { texts(activity).any { it.contains(text) } }

    fun click(activity: Activity, id: Int) {
        val v = activity.findViewById<View>(id)
        // Fails with the view's resource name if it is missing or hidden, instead of clicking a
        // view the user could not reach.
        assertTrue("view ${activity.resources.getResourceEntryName(id)} shown", v != null && v.isShown)
        v.performClick()
        AppRun.waitUntil { true }
    }
}
