/*
 * Robolectric tests that drive the forgot-password, reset-link and portal sign-up flows through
 * the app's screens, starting at AtvSplash. Before each test the server is started and the
 * first-open flag is cleared. openPreApp then runs the splash, declines its permission prompt and
 * builds the AtvPreApp it starts. The extension helpers act on whatever fragment sits in
 * main_frgcontainer, and each test checks both the screen it reaches and what StandInServer
 * recorded, such as mails sent or a sign-in result. The reset-link tests make their codes on the
 * server directly and pass the mailed link as the splash's intent data.
 */
package com.zenneto.zenneto.preapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Forgot password, changing it from the mailed link, and portal sign-up, from AtvSplash on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class PasswordAndSignUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server already holds an account for this address, so forgot-password mails it and
     * sign-up with it is refused as taken.
     */
    private val email = "ana.garcia@example.com"

    @Before
    fun start() {
        AppRun.startServer()
        // A returning user: the splash goes on to the login screens instead of the welcome pages.
        AppPreferences.setFirstOpen(ApplicationProvider.getApplicationContext(), false)
    }

    /** Starts AtvSplash (with [link] as its data, if any) and builds the AtvPreApp it opens. */
    private fun openPreApp(link: String? = null): AtvPreApp {
        // With no link the intent is null and the splash starts without data; with one it is a
        // VIEW intent carrying the link as its Uri.
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        val splash = Robolectric.buildActivity(AtvSplash::class.java, intent).setup().get()
        // The system's location and notification prompt: the user declines.
        assertTrue(AppRun.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        // peekNextStartedActivity only looks, while nextStartedActivity removes the intent, so the
        // second wait below sees only what the splash starts after the answer.
        val prompt = shadowOf(splash).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.action)
        val names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // The answer repeats the requested names with PERMISSION_DENIED (-1) for each, so two
        // permissions give the results [-1, -1].
        shadowOf(splash).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
        assertTrue(AppRun.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AtvPreApp::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AtvPreApp::class.java, next).setup().get()
    }

    /**
     * Null while the container holds no fragment, which lets the waits poll it until a given
     * screen appears.
     */
    private fun AtvPreApp.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frgcontainer)

    /**
     * The !! and requireView make the test fail if no fragment or view is there, instead of
     * searching nothing.
     */
    private fun <T : View> AtvPreApp.view(id: Int): T = shown()!!.requireView().findViewById(id)

    private fun AtvPreApp.type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** Taps a button as the user does: a disabled button takes no tap. */
    private fun AtvPreApp.tap(id: Int) {
        val button = view<View>(id)
        // View.performClick runs the listener even on a disabled view, so without this check a tap
        // the user could not make would still pass.
        assertTrue("button enabled", button.isEnabled)
        button.performClick()
    }

    @Test
    fun forgotPasswordMailsResetLink() {
        val preApp = openPreApp()
        compose.onNodeWithTag("LoginButtonPortalId").performClick()
        assertTrue(AppRun.waitUntil { preApp.shown() is PortalLoginFragment })
        preApp.type(R.id.frgloginportal_etEmail, email)
        preApp.tap(R.id.frgloginportal_btnforgotpassword)
        assertTrue(AppRun.waitUntil { preApp.shown() is ForgotPasswordFragment })
        assertEquals(email, preApp.view<EditText>(R.id.frgforgot_etEmail).text.toString())

        preApp.tap(R.id.frgforgot_btnSend)

        assertTrue(AppRun.waitUntil { preApp.shown() is PasswordRecoveryFragment })
        // AppRun.texts gathers the screen's texts, and one of them must name the address the mail
        // went to.
        assertTrue(AppRun.texts(preApp.shown()!!.requireView()).any { it.contains(email) })
        val mail = StandInServer.state().lastMailTo(email)
        assertNotNull(mail)
        // The link is also the failure message, and it must carry the same code the server stored
        // for the mail.
        assertTrue(mail.link, mail.link.contains("/User/ResetPassword?code=" + mail.code))
    }

    @Test
    fun resetLinkChangesPassword() {
        // The code is made on the server, skipping the forgot-password screens; lastMailTo then
        // holds its link for the splash to open.
        StandInServer.state().createResetCode(email)
        val preApp = openPreApp(StandInServer.state().lastMailTo(email).link)
        assertTrue(AppRun.waitUntil { preApp.shown() is FrgLoginChangePass })

        preApp.type(R.id.frgchangePass_etPassword, "Nueva2025!x")
        preApp.type(R.id.frgchangePass_etPassword2, "Nueva2025!x")
        preApp.tap(R.id.frgchangePass_btnConfirm)

        assertTrue(AppRun.waitUntil { preApp.shown() is LoginFragment4 })
        // Signing in on the server with the new password proves that the change reached it, not
        // only that the screen moved on.
        assertEquals(200, StandInServer.state().signIn(email, "Nueva2025!x", null, null, null).result)
    }

    @Test
    fun usedResetLinkShowsExpiredDialog() {
        val code = StandInServer.state().createResetCode(email)
        // Using the code once spends it, so the mailed link then opens the error dialog instead of
        // the change screen.
        StandInServer.state().changePasswordWithCode(code, "Otra2025!x")
        val preApp = openPreApp(StandInServer.state().lastMailTo(email).link)

        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialogTexts = AppRun.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)
        assertTrue(dialogTexts.toString(), dialogTexts.contains(preApp.getString(R.string.AC_RESTABLECER_PASSWORD_LINK_ERROR_TITULO)))
    }

    private fun AtvPreApp.fillSignUp(mail: String) {
        type(R.id.frgsignup_etFirstName, "Nora")
        type(R.id.frgsignup_etLastName, "Quiroga")
        type(R.id.frgsignup_etEmail, mail)
        type(R.id.frgsignup_etPassword, "Registro2025!")
        type(R.id.frgsignup_etPassword2, "Registro2025!")
        tap(R.id.frgsignup_btnSend)
    }

    @Test
    fun signUpStoresUser() {
        val preApp = openPreApp()
        compose.onNodeWithTag("LoginButtonRegisterId").performClick()
        assertTrue(AppRun.waitUntil { preApp.shown() is SignUpFragment })

        preApp.fillSignUp("nora.quiroga@example.com")

        assertTrue(AppRun.waitUntil { preApp.shown() is LoginFragment })
        // Success shows this toast while moving on to LoginFragment.
        assertEquals(preApp.getString(R.string.AC_REGISTRARSE_CORRECTO), ShadowToast.getTextOfLatestToast())
        assertEquals(200, StandInServer.state().signIn("nora.quiroga@example.com", "Registro2025!", null, null, null).result)
    }

    @Test
    fun signUpWithTakenEmailSaysSo() {
        val preApp = openPreApp()
        compose.onNodeWithTag("LoginButtonRegisterId").performClick()
        assertTrue(AppRun.waitUntil { preApp.shown() is SignUpFragment })

        preApp.fillSignUp(email)

        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(preApp.getString(R.string.AC_REGISTRARSE_EMAIL_EXISTE), ShadowToast.getTextOfLatestToast())
        // A taken address leaves the user on the sign-up form.
        assertTrue(preApp.shown() is SignUpFragment)
    }
}
