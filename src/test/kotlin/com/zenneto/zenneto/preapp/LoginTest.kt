/*
 * Robolectric tests of the login paths, driven through AtvSplash and AtvPreApp against the server
 * that AtvRun starts. setUp marks the user as returning and grants permissions, so
 * openPortalLogin's splash goes on to the login screen, where a Compose button opens
 * PortalLoginFragment. signIn fills that fragment's form and taps it. Each test then reads the
 * outcome from toasts, dialogs, field errors, the server's request log or the saved customer id.
 * Successful paths end in assertHomeWithCoverage, which builds AtvHome from the intent the
 * previous activity started.
 */
package com.zenneto.zenneto.preapp

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Signing in: e-mail and password, a wrong password, an access code sent by e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class LoginTest {

    /**
     * Holds no content of its own; it finds nodes by tag in the Compose screens that the
     * activities show.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        AppRun.startServer()
        // A returning user who is not signed in: the splash goes straight to the login screen.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.setFirstOpen(app, false)
        // ... who allowed location and notifications before, so no system prompt is up.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS)
    }

    @Test
    fun emailAndPasswordOpensHome() {
        val portal = openPortalLogin()
        signIn(portal, "ana.garcia@example.com", "Zenneto2024!")
        // portal.first is AtvPreApp, which starts AtvHome once sign-in succeeds.
        assertHomeWithCoverage(portal.first)
    }

    @Test
    fun wrongPasswordShowsItsError() {
        val portal = openPortalLogin()
        signIn(portal, "ana.garcia@example.com", "wrong-password")
        // The toast follows the server's reply, so the test waits for any toast before comparing
        // its text.
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(portal.first.getString(R.string.AC_INICIAR_SESION_INCORRECTO), ShadowToast.getTextOfLatestToast())
        // The failed attempt must leave no customer id saved.
        assertEquals(0, AppPreferences.getCurrentIdCu(portal.first))
    }

    @Test
    fun inactiveAccountIsToldSo() {
        val portal = openPortalLogin()
        signIn(portal, "inactiva@example.com", "Zenneto2024!")
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(portal.first.getString(R.string.AC_INICIAR_SESION_INACTIVO), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fifthWrongPasswordUsesUpTheAttempts() {
        val portal = openPortalLogin()
        // Each round waits for the button to be enabled again, so signIn's enabled check holds and
        // the five attempts do not overlap.
        repeat(5) {
            signIn(portal, "ana.garcia@example.com", "wrong-password")
            AppRun.waitUntil { portal.second.requireView().findViewById<View>(R.id.frgloginportal_btnsignin).isEnabled }
        }
        // After the fifth refusal, the message comes in a dialog rather than a toast.
        assertEquals(portal.first.getString(R.string.AC_INICIAR_SESION_INTENTOS_AGOTADOS), latestDialogMessage())
    }

    @Test
    fun emptyPasswordKeepsSignInOffAndSaysSo() {
        val view = openPortalLogin().second.requireView()
        view.findViewById<EditText>(R.id.frgloginportal_etEmail).setText("ana.garcia@example.com")
        // With the password empty the button stays disabled, so only the keyboard action can reach
        // the checks.
        assertFalse(view.findViewById<View>(R.id.frgloginportal_btnsignin).isEnabled)

        // The keyboard's Done on the password goes through the same checks as the button.
        view.findViewById<EditText>(R.id.frgloginportal_etPassword).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Completa este campo", fieldError(view, R.id.frgloginportal_etPassword))
        // No SignIn request reached the server: the local check stops the attempt first.
        assertTrue(StandInServer.state().requests().none { it.contains("SignIn") })
    }

    @Test
    fun malformedEmailSaysSo() {
        val portal = openPortalLogin()
        // An address without "@" and a domain, rejected before any request is made.
        signIn(portal, "ana.garcia", "Zenneto2024!")
        assertEquals(portal.first.getString(R.string.AC_INICIAR_SESION_EMAIL_INCORRECTO),
            fieldError(portal.second.requireView(), R.id.frgloginportal_etEmail))
        assertTrue(StandInServer.state().requests().none { it.contains("SignIn") })
    }

    /** The error text shown under an input: its TextInputLayout's. */
    private fun fieldError(view: View, id: Int) =
        (view.findViewById<View>(id).parent.parent as TextInputLayout).error?.toString()

    @Test
    fun accessCodeLinkOpensHome() {
        val (preApp, fragment) = openPortalLogin()
        fragment.requireView().findViewById<EditText>(R.id.frgloginportal_etEmail).setText("ana.garcia@example.com")
        // Only the e-mail is needed for an access code; this button leads to VerifyEmailFragment.
        fragment.requireView().findViewById<View>(R.id.frgloginportal_btngetCode).performClick()
        AppRun.waitUntil { shown(preApp) is VerifyEmailFragment }
        // Sending moves the app to LoginFragment3, and the server records a mail carrying the
        // link.
        shown(preApp)!!.requireView().findViewById<View>(R.id.sendCode_btnSend).performClick()
        assertTrue(AppRun.waitUntil { shown(preApp) is LoginFragment3 })
        // The link is taken from the last mail the server recorded for this address.
        val link = StandInServer.state().lastMailTo("ana.garcia@example.com").link

        // The link is opened the way a tapped link would be, as ACTION_VIEW on the splash, which
        // should sign in and start AtvHome.
        val splash = Robolectric.buildActivity(AtvSplash::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertHomeWithCoverage(splash)
    }

    @Test
    fun unknownAccessCodeLinkShowsItsError() {
        // A well-formed link carrying a code the server does not know.
        val link = Uri.parse("https://app.service.example/Login/DirectAccess?code=NOSUCHCODE")
        Robolectric.buildActivity(AtvSplash::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(context.getString(R.string.AC_LOGIN_CODIGO_ERROR_MENSAJE), latestDialogMessage())
        // The error must leave no customer saved.
        assertEquals(0, AppPreferences.getCurrentIdCu(context))
    }

    /** Splash → login screen → "Portal" button: the e-mail and password screen. */
    private fun openPortalLogin(): Pair<AtvPreApp, PortalLoginFragment> {
        // The splash only asks for AtvPreApp to start; the test takes that request and builds the
        // activity from it.
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        val preApp = Robolectric.buildActivity(AtvPreApp::class.java, nextStarted(splash, AtvPreApp::class.java)).setup().get()
        AppRun.waitUntil { shown(preApp) is LoginFragment }
        compose.onNodeWithTag("LoginButtonPortalId").performClick()
        assertTrue(AppRun.waitUntil { shown(preApp) is PortalLoginFragment })
        return preApp to shown(preApp) as PortalLoginFragment
    }

    private fun signIn(portal: Pair<AtvPreApp, PortalLoginFragment>, email: String, password: String) {
        val view = portal.second.requireView()
        view.findViewById<EditText>(R.id.frgloginportal_etEmail).setText(email)
        view.findViewById<EditText>(R.id.frgloginportal_etPassword).setText(password)
        val button = view.findViewById<View>(R.id.frgloginportal_btnsignin)
        // Fails early with a reason if the form still holds the button off, instead of making a
        // click that does nothing.
        assertTrue("sign-in enabled once the form is filled", button.isEnabled)
        button.performClick()
    }

    /** [from] starts AtvHome; home opens on the coverage card of the seeded customer. */
    private fun assertHomeWithCoverage(from: Activity) {
        val home = Robolectric.buildActivity(AtvHome::class.java, nextStarted(from, AtvHome::class.java)).setup().get()
        // The saved customer id is checked before the screen's texts.
        assertEquals(1001, AppPreferences.getCurrentIdCu(home))
        // The name appears only after the home loads, so the test waits for it and then reads
        // every text from the same screen.
        assertTrue(AppRun.waitUntil { AppRun.texts(home.window.decorView).contains("García Ana") })
        val texts = AppRun.texts(home.window.decorView)
        // Passing texts.toString() as the message lists every shown text when one is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("540 1 ZNT-GLOBAL", "Mi Zenneto", "Notificaciones", "Mi perfil")))
    }

    private fun latestDialogMessage() =
        ShadowAlertDialog.getLatestAlertDialog()?.findViewById<TextView>(R.id.dialog_message)?.text?.toString()

    private fun nextStarted(activity: Activity, expected: Class<out Activity>): Intent {
        var next: Intent? = null
        // The intent is kept as the poll finds it, because each call to nextStartedActivity
        // removes the one it returns.
        AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(expected.name, next?.component?.className)
        return next!!
    }

    private fun shown(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)
}
