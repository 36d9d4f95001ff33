/*
 * Robolectric tests of what AtvSplash shows at start: the first-open welcome, slides and
 * permission screens, the maintenance screen and the forced-update dialog. Each test starts the
 * server first, and tearDown clears the maintenance system property that one test sets.
 * advanceUntil moves the main looper's clock for timed screens. answerPermissionPrompt answers the
 * system prompt by calling onRequestPermissionsResult itself. nextStarted and shown read the
 * activity started next and the fragment in main_frgcontainer. Both update tests begin with
 * startBelowMinimumVersion, which raises the server's minimum version and runs the splash until
 * the dialog shows.
 */
package com.zenneto.zenneto.preapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonPrimitive
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.time.Duration

/** The app's start: first open (welcome, slides, permissions), maintenance, forced update. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class StartUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        AppRun.startServer()
    }

    @After
    fun tearDown() {
        // System properties last for the whole JVM, so without this a later test would also start
        // in maintenance.
        System.clearProperty("zenneto.remoteconfig.MyAC_Mantenimiento")
    }

    @Test
    fun firstOpenGoesThroughWelcomeSlidesAndPermissionsToLogin() {
        // The first-open flag is not cleared here, unlike in startBelowMinimumVersion, so the
        // welcome is expected.
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        assertTrue(AppRun.waitUntil { shown(splash) is FrgWelcomeFragment })
        // The welcome's progress bar fills in about 4 s, then the slides follow.
        assertTrue(advanceUntil(10_000) { shown(splash) is FrgOnboarding })
        // Five slides: "Continuar" four times moves through them, the fifth leaves.
        repeat(5) { compose.onNodeWithTag("tv_onboarding__btncontinue").performClick() }
        assertTrue(AppRun.waitUntil { shown(splash) is OnboardingPermissionFragment })

        compose.onNodeWithTag("frgpermission_btncontinue").performClick()
        answerPermissionPrompt(splash, PackageManager.PERMISSION_GRANTED)

        val next = nextStarted(splash)
        assertEquals(AtvPreApp::class.java.name, next.component!!.className)
        val preApp = Robolectric.buildActivity(AtvPreApp::class.java, next).setup().get()
        assertTrue(AppRun.waitUntil { shown(preApp) is LoginFragment })
        // Reaching login has cleared the first-open flag.
        assertFalse(AppPreferences.isFirstOpen(preApp))
    }

    @Test
    fun skippingSlidesAndPermissionsStillReachesLogin() {
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        // The welcome's timed bar still runs first, so the clock must be advanced before the skip
        // button exists.
        assertTrue(advanceUntil(10_000) { shown(splash) is FrgOnboarding })
        compose.onNodeWithTag("onboarding_skipbutton").performClick()
        assertTrue(AppRun.waitUntil { shown(splash) is OnboardingPermissionFragment })
        compose.onNodeWithTag("frgpermission_btnnotnow").performClick()

        assertEquals(AtvPreApp::class.java.name, nextStarted(splash).component!!.className)
        // No recorded request shows that "not now" skipped the system prompt entirely.
        assertNull("nothing asked", shadowOf(splash).lastRequestedPermission)
    }

    @Test
    fun maintenanceFlagShowsMaintenanceScreen() {
        System.setProperty("zenneto.remoteconfig.MyAC_Mantenimiento", "true")
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        assertTrue(AppRun.waitUntil { shown(splash) is MaintenanceFragment })
        compose.onNodeWithText(splash.getString(R.string.AC_MANTENIMIENTO_TITULO)).assertExists()
        // Nothing loads behind it: it stays, and the welcome never comes.
        advanceUntil(6_000) { false }
        assertTrue(shown(splash) is MaintenanceFragment)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun olderVersionThanMinimumForcesUpdateToStore() {
        val splash = startBelowMinimumVersion()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Not cancelable, so neither back nor a touch outside can dismiss it and leave the old
        // version running.
        assertFalse(shadowOf(dialog).isCancelable)
        val texts = AppRun.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.force_update_message)))
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.force_update_update)))
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.dialog_cancel)))

        dialog.findViewById<TextView>(R.id.dialog_btnAccept).performClick()
        val store = nextStarted(splash)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page for the app's own package, com.zenneto.zenneto.
        assertEquals("https://play.google.com/store/apps/details?id=com.zenneto.zenneto", store.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun forcedUpdateCloseFinishesTheApp() {
        val splash = startBelowMinimumVersion()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.dialog_btnCancel).performClick()
        assertTrue(splash.isFinishing)
        // Cancel finishes the splash without opening the store or any other screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** A returning user whose app is older than the server's minimum: the splash shows the update dialog. */
    private fun startBelowMinimumVersion(): Activity {
        // A minimum of 99.0 puts the installed version below it, so the splash takes the update
        // path.
        StandInServer.state().setConfig("MB_appANDROIDminVersion", JsonPrimitive("99.0"))
        AppPreferences.setFirstOpen(ApplicationProvider.getApplicationContext(), false)
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        // A returning user is asked for location and notifications at start; the check follows the answer.
        answerPermissionPrompt(splash, PackageManager.PERMISSION_DENIED)
        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // The dialog holds the start: neither login nor any other screen has been opened.
        assertNull("nothing opens behind the dialog", shadowOf(splash).nextStartedActivity)
        return splash
    }

    /** The system's permission prompt (location and notifications): the user answers [result] to all. */
    private fun answerPermissionPrompt(activity: Activity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull("no permission asked", request)
        // Taking the prompt's intent off the started list here keeps it from being read later as
        // the next screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        val permissions = request.requestedPermissions
        // Denied leaves the permissions ungranted; granted also grants them in the shadow app, so
        // later checks agree with the answer.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(*permissions)
        // Called directly with the request's code; for two denied permissions the results are [-1,
        // -1].
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    }

    /** Like AppRun.waitUntil, but moves the main looper's clock on (timed steps such as the progress bar). */
    private fun advanceUntil(clockMs: Long, done: () -> Boolean): Boolean {
        // elapsed counts looper clock, not wall time: a limit of 10_000 ms gives at most 200 steps
        // of 50 ms.
        var elapsed = 0L
        while (elapsed < clockMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            // The short real sleep lets background threads, such as server answers, progress
            // between clock steps.
            Thread.sleep(5)
            elapsed += 50
        }
        // One last check after the final step.
        return done()
    }

    private fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        // The result is ignored here; the assert below reports a start that never came.
        AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertNotNull("${activity.javaClass.simpleName} started nothing", next)
        return next!!
    }

    /**
     * The fragment in main_frgcontainer, or null while there is none.
     */
    private fun shown(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)
}
