/*
 * Tests two screens of AtvMiZenneTo opened from the signed-in home: the e-voucher sent by mail and
 * the Capita certificate request. SignedIn.prepare runs first. Each test then opens home, clicks
 * the button, takes the started AtvMiZenneTo and waits for its fragment. Results are read from the
 * mails the server recorded for each recipient.
 */
package com.zenneto.zenneto.home

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.utils.ACOptionsInput
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.EvoucherFragment
import com.zenneto.zenneto.miassistcard.capita.CapitaFormFragment
import com.zenneto.zenneto.miassistcard.capita.CapitaNoticeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The e-voucher sent by e-mail, the Capita certificate request. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class EvoucherCapitaTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    @Test
    fun eVoucherIsMailedToTheAddressTyped() {
        val home = SignedIn.home(compose)
        SignedIn.click(home, R.id.btnMiEVoucher)
        val screen = SignedIn.start(home, AtvMiZenneTo::class.java)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is EvoucherFragment })
        val email = screen.findViewById<EditText>(R.id.evoucher_email)
        // The mail field starts filled with the signed-in account's address.
        assertEquals(SignedIn.ANA, email.text.toString())

        email.setText("no-es-un-correo")
        SignedIn.click(screen, R.id.evoucher_btnEnviar)
        // A malformed address sends nothing; this is checked right after the click, without
        // waiting.
        assertNull(StandInServer.state().lastMailTo("no-es-un-correo"))

        email.setText("viajes.ana@example.com")
        SignedIn.click(screen, R.id.evoucher_btnEnviar)
        assertTrue(AppRun.waitUntil { StandInServer.state().lastMailTo("viajes.ana@example.com") != null })
        assertEquals("EVoucher", StandInServer.state().lastMailTo("viajes.ana@example.com").kind)
        // The toast appears only after the send completes, so it is awaited before its text is
        // compared.
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(screen.getString(R.string.AC_EVOUCHER_TOAST_ENVIADO), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun capitaCertificateIsRequested() {
        val home = SignedIn.home(compose)
        SignedIn.click(home, R.id.btnMiACDescargarCapita)
        val screen = SignedIn.start(home, AtvMiZenneTo::class.java)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is CapitaFormFragment })
        val type = screen.findViewById<ACOptionsInput>(R.id.capita_input_tipo_documento)
        val destination = screen.findViewById<ACOptionsInput>(R.id.capita_input_destino)
        // Both option lists load asynchronously; values are set only once each list holds its two
        // entries.
        assertTrue(AppRun.waitUntil { type.adapter?.count == 2 && destination.adapter?.count == 2 })
        // The document number comes prefilled from the account.
        assertEquals("30111222", screen.findViewById<EditText>(R.id.capita_input_nro_documento).text.toString())
        type.setValue("PAS")
        destination.setValue("1")
        val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        // Dates are relative to today, in dd-MM-yyyy format: a cover from five days ahead to
        // twenty days ahead, a fifteen-day span that always lies in the future.
        screen.findViewById<EditText>(R.id.capita_input_desde).setText(LocalDate.now().plusDays(5).format(day))
        screen.findViewById<EditText>(R.id.capita_input_hasta).setText(LocalDate.now().plusDays(20).format(day))
        SignedIn.click(screen, R.id.capita_btn_send)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is CapitaNoticeFragment })
        // The request is recorded as a Capita mail to the account's address.
        assertEquals("Capita", StandInServer.state().lastMailTo(SignedIn.ANA).kind)
    }
}
