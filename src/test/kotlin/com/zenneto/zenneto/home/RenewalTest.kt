/*
 * Follows renewal for the SignedIn.MARTA account from the profile tab's renewal card. renewal
 * opens that screen on the coverage fragment; cancelledRenewalStaysCancelled walks the cancel
 * survey, checks the voucher, the sent form and the end date after a fresh start through
 * AtvSplash. The payment test opens the gateway WebView, fetches and posts the gateway form itself
 * over HttpURLConnection, and then calls the WebView client's onPageFinished with the resulting
 * URL. The fragment shown after that call tells a confirmed card from a cancelled form.
 */
package com.zenneto.zenneto.home

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.utils.ACOptionsInput
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.renovacion.AtvRenova
import com.zenneto.zenneto.renovacion.AtvRenovaMetodoPago
import com.zenneto.zenneto.renovacion.PaymentCancelledFragment
import com.zenneto.zenneto.renovacion.PaymentConfirmedFragment
import com.zenneto.zenneto.renovacion.RenovacionCancelReasonFragment
import com.zenneto.zenneto.renovacion.RenovacionConfirmFragment
import com.zenneto.zenneto.renovacion.RenovacionCoverageFragment
import com.zenneto.zenneto.renovacion.RenovacionFinishFragment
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Renewal: its status, the cancel-renewal survey, the change of payment method through the gateway page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class RenewalTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    /** Marta's subscription renews in 10 days: profile → auto-renewal. */
    private fun renewal(home: AtvHome = SignedIn.home(compose, SignedIn.MARTA)): AtvMiZenneTo {
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = AtvHome.SECCION_PERFIL
        // home defaults to a new SignedIn.MARTA session; the second pass in the cancel test passes
        // an AtvHome reached through the splash so the data is loaded again.
        AppRun.waitUntil { home.findViewById<View>(R.id.homeperfil_cardRenovacion)?.isShown == true }
        SignedIn.click(home, R.id.homeperfil_cardRenovacion)
        val screen = SignedIn.start(home, AtvMiZenneTo::class.java)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is RenovacionCoverageFragment })
        return screen
    }

    @Test
    fun cancelledRenewalStaysCancelled() {
        val screen = renewal()
        // The coverage screen must list the masked card number and its expiry among its texts; on
        // failure all texts are printed.
        assertTrue(SignedIn.texts(screen).toString(), SignedIn.texts(screen).containsAll(listOf("**** 1111", "12/30")))
        // Her cover ends in 9 days (UTC, as the stand-in dates it); it renews the day after.
        val day = { n: Long -> LocalDate.now(ZoneOffset.UTC).plusDays(n).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) }
        val renews = screen.findViewById<TextView>(R.id.renovaTextMensaje).text.toString()
        assertTrue(renews, day(10) in renews)
        SignedIn.click(screen, R.id.renovaBtnCancelarSuscripcion)
        val renova = SignedIn.start(screen, AtvRenova::class.java)
        assertTrue(AppRun.waitUntil { SignedIn.shown(renova) is RenovacionConfirmFragment })
        SignedIn.click(renova, R.id.renova_cancelacion_confirm)
        assertTrue(AppRun.waitUntil { SignedIn.shown(renova) is RenovacionCancelReasonFragment })
        val reasons = renova.findViewById<ACOptionsInput>(R.id.renova_cancelacion_motivo_list)
        // The second reason in the list is chosen whatever its text, and the same string is
        // expected in the sent form.
        val reason = reasons.adapter.getItem(1) as String
        reasons.setValue(reason)
        renova.findViewById<EditText>(R.id.renova_cancelacion_motivo_coment).setText("Viajo menos")
        SignedIn.click(renova, R.id.renova_cancelacion_motivo_confirm)
        assertTrue(AppRun.waitUntil { SignedIn.shown(renova) is RenovacionFinishFragment })

        // The cancel sets a cancellation date on voucher 1004's subscription.
        assertNotNull(StandInServer.state().voucherOf(1004).subscriptionDateCanceled)
        val sent = StandInServer.state().sentForms().single()
        assertEquals(reason, sent.get("Motivo").asString)
        // The form's document field joins the number with the country name in parentheses.
        assertEquals("33444555(Argentina)", sent.get("Documento").asString)

        // On the next start the home comes again from the server: the renewal screen tells the day the cover ends.
        val again = renewal(SignedIn.start(Robolectric.buildActivity(AtvSplash::class.java).setup().get(), AtvHome::class.java))
        val ends = again.findViewById<TextView>(R.id.renovaTextMensaje).text.toString()
        assertTrue(ends, day(9) in ends)
    }

    @Test
    fun newCardFromTheGatewayIsConfirmedAndACancelledFormIsNot() {
        val screen = renewal()
        val (pago, web) = gateway(screen)
        val host = StandInServer.host(StandInServer.Api.MYAC)
        // The page the WebView was told to load is fetched directly, because the shadow WebView
        // renders nothing.
        val form = get(shadowOf(web).lastLoadedUrl)
        // The customer id is read from the form's hidden IdCustomer input.
        val customer = Regex("name=\"IdCustomer\" value=\"(\\d+)\"").find(form)!!.groupValues[1]
        assertEquals("1004", customer)

        // The user types a card and confirms; the gateway sends the browser on to its result page.
        val location = post(host + "Api/Payment/SubmitCheckoutForm", "IdCustomer=$customer&CardNumber=5555444433332222&Expiration=11/29&action=pay")
        // The Location header is site-relative while host is joined without a separator elsewhere
        // in this class, so the leading slash is dropped to avoid doubling it. Calling
        // onPageFinished stands for the WebView arriving at that page.
        shadowOf(web).webViewClient.onPageFinished(web, host + location!!.removePrefix("/"))
        assertTrue(AppRun.waitUntil { SignedIn.shown(pago) is PaymentConfirmedFragment })
        // The new card is read back from the home response saved in preferences: brand MC, number
        // masked to the first six and last four digits, and the typed expiry.
        val card = AppPreferences.getSavedHome(pago)!!.responseEntity!!.coverage!!.paymentInfo!!
        assertEquals(Triple("MC", "555544******2222", "11/29"), Triple(card.brand, card.creditCard, card.expiration))

        // Cancelling on the gateway's form leaves the card as it was.
        val (again, web2) = gateway(screen)
        // A cancel gets no 303, so post returns null and the browser would stay on the submit URL,
        // which is what onPageFinished is given next.
        assertEquals(null, post(host + "Api/Payment/SubmitCheckoutForm", "IdCustomer=$customer&CardNumber=&Expiration=&action=cancel"))
        shadowOf(web2).webViewClient.onPageFinished(web2, host + "Api/Payment/SubmitCheckoutForm")
        assertTrue(AppRun.waitUntil { SignedIn.shown(again) is PaymentCancelledFragment })
    }

    private fun gateway(screen: AtvMiZenneTo): Pair<AtvRenovaMetodoPago, WebView> {
        SignedIn.click(screen, R.id.renovaBtnMetodoPago)
        val pago = SignedIn.start(screen, AtvRenovaMetodoPago::class.java)
        val web = pago.findViewById<WebView>(R.id.renova_metodopago_webview)
        // The wait requires the loaded URL to ask for the gateway form of customer 1004.
        assertTrue(AppRun.waitUntil { shadowOf(web).lastLoadedUrl?.contains("Api/Payment/GetGatewayForm?IdCustomer=1004") == true })
        return pago to web
    }

    /**
     * Reads the whole response body as text, using the platform default charset.
     */
    private fun get(url: String): String = (URL(url).openConnection() as HttpURLConnection).inputStream.reader().readText()

    /** Posts the gateway's form as the browser would; returns the redirect's target, or null when the page answers itself. */
    private fun post(url: String, form: String): String? {
        val c = URL(url).openConnection() as HttpURLConnection
        // Redirects must not be followed, or the 303 and its Location header would never be seen.
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // Any status other than 303 yields null, including errors.
        return if (c.responseCode == 303) c.getHeaderField("Location") else null
    }
}
