/*
 * Robolectric tests of two start paths: a saved customer opening the app without a network, and
 * the login screen's privacy and support buttons. For the offline path, loginAna saves a customer
 * and home through MyACApiClient, and takeNetworkAway clears the active network. startSplash then
 * builds AtvSplash, which shows the offline fragments in its own container. openLoginScreen
 * instead follows the splash to AtvPreApp, and the link tests read the intent that a tapped
 * Compose button starts. The support destination comes from the server's config, which a test can
 * change before opening the screen.
 */
package com.zenneto.zenneto.preapp

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonPrimitive
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.web.AtvWebview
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

/** The offline start of a saved customer, and the privacy and support links of the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class OfflineAndLinksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // Runs before each test; the support test then overwrites config keys on the started
        // server.
        AppRun.startServer()
        // Asked and granted on an earlier open.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    @Test
    fun offlineHomeGreetsTheSavedCustomerAndShowsTheSavedCoverage() {
        loginAna()
        takeNetworkAway()
        val splash = startSplash()

        // Offline, the splash shows the offline home in its own fragment container.
        assertTrue(AppRun.waitUntil { shown(splash) is FrgOfflineHome })
        // The greeting uses the saved customer's name, available without the network.
        assertTrue(AppRun.waitUntil { AppRun.texts(splash.window.decorView).any { "Ana" in it } })

        click("HomeButtonCobertura")
        assertTrue(AppRun.waitUntil { shown(splash) is CoverageFragment })
        val texts = AppRun.texts(splash.window.decorView)
        // Both the name and the saved coverage number must be shown; the failure message lists
        // every text on screen.
        assertTrue(texts.toString(), "Ana García" in texts && "470012345" in texts)
    }

    @Test
    fun offlineCoverageWithoutASavedCoverageShowsTheNoCoverageScreen() {
        loginAna()
        // Clears only the saved coverage and keeps the customer and home, so the offline home
        // still opens.
        AppPreferences.updateCoverage(app, null)
        takeNetworkAway()
        val splash = startSplash()
        assertTrue(AppRun.waitUntil { shown(splash) is FrgOfflineHome })

        click("HomeButtonCobertura")
        // Without saved coverage, the same button leads to FrgOfflineMiZenneTo and its no-coverage
        // text.
        assertTrue(AppRun.waitUntil { shown(splash) is FrgOfflineMiZenneTo })
        assertTrue(app.getString(R.string.AC_MYAC_OFFLINE_SIN_COBERTURA) in AppRun.texts(splash.window.decorView))
    }

    @Test
    fun privacyOpensThePolicyPageInTheWebView() {
        val login = openLoginScreen()
        click("LoginButtonPoliciesId")
        // Read at once, with no polling: click has already waited for Compose to be idle after the
        // tap.
        val started = shadowOf(login).nextStartedActivity
        assertEquals(AtvWebview::class.java.name, started.component?.className)
        assertEquals(app.getString(R.string.AC_WEB_POLITICAS_PRIVACIDAD), started.getStringExtra("mainUrl"))
        assertEquals(app.getString(R.string.AC_POLITICAS_PRIVACIDAD_TITULO), started.getStringExtra("mainTitle"))
    }

    /**
     * The +es-rAR qualifier on the method adds a Spanish (Argentina) locale to the class's screen
     * qualifiers.
     */
    @Test
    @Config(qualifiers = "+es-rAR")
    fun supportOpensTheConfiguredSupportForm() {
        val login = openLoginScreen()
        click("LoginButtonSupportId")
        val started = shadowOf(login).nextStartedActivity
        assertEquals(AtvWebview::class.java.name, started.component?.className)
        // A Spanish device gets the Spanish form (MYACSUPPORT_FORMES) under the configured title.
        assertEquals("https://help.example/ar/soporte", started.getStringExtra("mainUrl"))
        assertEquals("Soporte", started.getStringExtra("mainTitle"))
    }

    @Test
    fun supportWithoutAFormWritesToTheSupportAddress() {
        for (key in listOf("MYACSUPPORT_FORMES", "MYACSUPPORT_FORMPT", "MYACSUPPORT_FORMEN")) {
            // Blanks all three language forms, so no locale finds one.
            StandInServer.state().setConfig(key, JsonPrimitive(""))
        }
        val login = openLoginScreen()
        click("LoginButtonSupportId")
        // With no form, support opens a chooser that wraps an ACTION_SEND e-mail.
        val chooser = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(listOf("soporte@service.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** Ana's portal login as AtvPreApp completes it: her customer id, then her home, saved. */
    private fun loginAna() {
        var saved = false
        MyACApiClient.loginWithEmail(app, "ana.garcia@example.com", "Zenneto2024!") { entity ->
            AppPreferences.saveIdCu(app, entity!!.customerId)
            AtvHome.loadHomeType(app, null) { saved = true }
        }
        assertTrue(AppRun.waitUntil { saved })
        // Also fails here if the saved home has no customer, which the offline screens read.
        assertTrue(AppPreferences.getSavedHome(app)?.responseEntity?.customer != null)
    }

    private fun takeNetworkAway() {
        // With no active network info, the app sees the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    private fun startSplash(): AtvSplash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()

    /** A returning user without a customer: the splash opens AtvPreApp on its login screen. */
    private fun openLoginScreen(): AtvPreApp {
        // Not a first open, so the splash starts AtvPreApp instead of the first-open screens.
        AppPreferences.setFirstOpen(app, false)
        val splash = startSplash()
        var next: Intent? = null
        assertTrue(AppRun.waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        assertEquals(AtvPreApp::class.java.name, next!!.component?.className)
        val login = Robolectric.buildActivity(AtvPreApp::class.java, next).setup().get()
        // Also waits for the support button, so the tests' clicks find the Compose buttons already
        // on screen.
        assertTrue(AppRun.waitUntil { shown(login) is LoginFragment && onScreen("LoginButtonSupportId") })
        return login
    }

    private fun shown(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)

    /** Taps the Compose button tagged [tag] (the screens tag their buttons with their descriptions). */
    private fun click(tag: String) {
        // Fails with the tag in its message if the node never appears.
        assertTrue("no $tag on screen", AppRun.waitUntil { onScreen(tag) })
        compose.onNodeWithTag(tag).performClick()
        // Lets the work posted by the click settle before the caller reads the started activity.
        compose.waitForIdle()
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so it can
     * be polled.
     */
    private fun onScreen(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
}
