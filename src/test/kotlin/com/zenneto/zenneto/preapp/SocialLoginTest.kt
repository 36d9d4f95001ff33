package com.zenneto.zenneto.preapp

import android.Manifest
import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.databinding.GrabarPasajeroBinding
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Google and Facebook sign-in from the login screen, through the sign-in stand-ins and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class SocialLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        AppRun.startServer()
        // A returning user without a customer who granted the permissions: the splash goes straight to the login screen.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppPreferences.setFirstOpen(app, false)
        // With the permissions already granted the splash asks nothing, so the first start it
        // records is AtvPreApp.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // System properties live for the whole JVM. They are cleared here so that an account set
        // by one test never reaches another.
        System.clearProperty("zenneto.google.account")
        System.clearProperty("zenneto.facebook.account")
    }

    /** Starts the app and waits for the login screen (AtvPreApp). */
    private fun openLogin(): Activity {
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        var started: android.content.Intent? = null
        // nextStartedActivity takes the entry off the list, so it is kept in started on the same
        // pass.
        assertTrue(AppRun.waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null })
        assertEquals(AtvPreApp::class.java.name, started!!.component!!.className)
        return Robolectric.buildActivity(AtvPreApp::class.java, started).setup().get()
    }

    /** Opens the login screen, taps [button], runs the sign-in screen it starts for a result and hands its result back. */
    private fun signInWith(button: String, signInClass: Class<out Activity>): Activity {
        val preApp = openLogin()
        compose.onNodeWithTag(button).performClick()
        val request = shadowOf(preApp).nextStartedActivityForResult
        shadowOf(preApp).nextStartedActivity // the same start, also listed among the plain ones
        assertEquals(signInClass.name, request.intent.component!!.className)
        val signIn = Robolectric.buildActivity(signInClass, request.intent).setup().get()
        shadowOf(preApp).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        return preApp
    }

    /** The next activity [activity] starts, waiting for the server's answers. */
    private fun nextStarted(activity: Activity): android.content.Intent {
        var started: android.content.Intent? = null
        assertTrue(AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        return started!!
    }

    @Test
    fun googleLoginOfACustomerOpensHome() {
        // The fields are separated by '|', and the name and e-mail in them are what the
        // registration form is later checked against.
        System.setProperty("zenneto.google.account", "ana.garcia@example.com|Ana|García|google-token-ana")
        val preApp = signInWith("LoginButtonGoogleId", com.google.android.gms.auth.api.signin.internal.SignInHubActivity::class.java)

        assertEquals(AtvHome::class.java.name, nextStarted(preApp).component!!.className)
        assertEquals(1001, AppPreferences.getCurrentIdCu(preApp))
    }

    @Test
    fun facebookLoginWithoutCustomerRegistersOneAndOpensHome() {
        System.setProperty("zenneto.facebook.account", "fb-luis|Luis|Martínez|luis.martinez@example.com|facebook-token-luis")
        val preApp = signInWith("LoginButtonFacebookId", com.facebook.FacebookActivity::class.java)

        val register = register(preApp, "Luis", "luis.martinez@example.com")
        val customerId = StandInServer.state().account(5003).customer
        // A value above zero shows the registration linked a customer to the Facebook account.
        assertTrue(customerId > 0)
        assertEquals(customerId, AppPreferences.getCurrentIdCu(register))
        val stored = StandInServer.state().customer(customerId)
        assertEquals("28999111", stored.nationalId)
        assertEquals(540, stored.countryCode)
        assertEquals("Martínez", stored.surname)
    }

    @Test
    fun googleLoginOfANewPersonRegistersThemAndLinksTheAccount() {
        System.setProperty("zenneto.google.account", "nuevo.viajero@example.com|Nuevo|Viajero|google-token-nuevo")
        val preApp = signInWith("LoginButtonGoogleId", com.google.android.gms.auth.api.signin.internal.SignInHubActivity::class.java)

        val register = register(preApp, "Nuevo", "nuevo.viajero@example.com")
        // The next login with the same Google token finds the new customer.
        val again = StandInServer.state().signIn(null, null, "google-token-nuevo", null, null)
        assertEquals(AppPreferences.getCurrentIdCu(register), again.account.customer)
        assertEquals("Viajero", StandInServer.state().customer(again.account.customer).surname)
    }

    /** The registration [preApp] opens: checks the name and e-mail the network gave, fills the rest, sends it and waits for home. */
    private fun register(preApp: Activity, name: String, email: String): Activity {
        val registerIntent = nextStarted(preApp)
        assertEquals(AtvRegisterCustomer::class.java.name, registerIntent.component!!.className)
        val register = Robolectric.buildActivity(AtvRegisterCustomer::class.java, registerIntent).setup().get()
        // The condition is never true, so this always runs the full 1 s. The country lookup
        // answers before the form is touched.
        AppRun.waitUntil(1_000) { false } // the screen's country lookup answers first
        val form = GrabarPasajeroBinding.bind(register.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The name and e-mail come from the social network; the user adds the rest.
        assertEquals(name, form.etFirstName.text.toString())
        assertEquals(email, form.etEmail.text.toString())
        form.etBirthday.setText("31-05-1990")
        // Focus enters the country field and then leaves it for the document field. The test then
        // waits for getCountry() to resolve before it sends.
        form.etCountry.requestFocus()
        form.etCountry.setText("Argentina")
        form.etDocument.requestFocus()
        assertTrue(AppRun.waitUntil { form.etCountry.getCountry() != null })
        form.etDocument.setText("28999111")
        form.btnSend.performClick()

        assertEquals(AtvHome::class.java.name, nextStarted(register).component!!.className)
        return register
    }

    @Test
    fun googleSignInWithoutAccountLogsNoOneIn() {
        val preApp = signInWith("LoginButtonGoogleId", com.google.android.gms.auth.api.signin.internal.SignInHubActivity::class.java)

        // This waits a full 1 s so that any late start or request would show up before the checks
        // below.
        AppRun.waitUntil(1_000) { false }
        assertNull(shadowOf(preApp).nextStartedActivity)
        // No SignIn request at all may reach the server after a cancelled sign-in.
        assertTrue(StandInServer.state().requests().none { "SignIn" in it })
        // The cancelled sign-in gives the buttons back.
        compose.onNodeWithTag("LoginButtonGoogleId").assertIsEnabled()
    }
}
