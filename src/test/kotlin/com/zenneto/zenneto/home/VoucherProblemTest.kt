/*
 * Opens AtvMiZenneTo directly with the voucher-problem option for the SignedIn.MARTA session.
 * searchHolder chooses the beneficiary search, picks the country with Code 540, types the holder's
 * document and validates it. A known holder then shows a relationship picker whose choice creates
 * one beneficiary link in StandInServer. An unknown holder shows BeneficiaryErrorFragment and
 * creates no link.
 */
package com.zenneto.zenneto.home

import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.utils.ACOptionsInput
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo.MiZennetoOpcion
import com.zenneto.zenneto.miassistcard.clienteunico.BeneficiaryErrorFragment
import com.zenneto.zenneto.miassistcard.clienteunico.BuscarBeneficiarioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Voucher problem: the signed-in traveller links herself as a beneficiary of a holder's membership (own entry: nothing opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class VoucherProblemTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    private fun searchHolder(document: String): AtvMiZenneTo {
        val home = SignedIn.home(compose, SignedIn.MARTA)
        val screen = Robolectric.buildActivity(AtvMiZenneTo::class.java,
            AtvMiZenneTo.newIntent(home, MiZennetoOpcion.PROBLEMAS_VOUCHER)).setup().get()
        // The beneficiary switch must be checked before continuing so that the search leads to
        // BuscarBeneficiarioFragment.
        screen.findViewById<CompoundButton>(R.id.buscarpasajeroerror_btnBuscarBeneficiario).isChecked = true
        SignedIn.click(screen, R.id.buscarpasajero_error_btncontinue)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is BuscarBeneficiarioFragment })
        val country = screen.findViewById<AutoCompleteTextView>(R.id.buscarbeneficiario_etCountryTitular)
        AppRun.waitUntil { country.adapter.count > 0 }
        // The country is chosen by calling the suggestion listener at the index whose Code is 540;
        // first throws if it is missing.
        country.onItemClickListener.onItemClick(null, null, (0 until country.adapter.count).first { (country.adapter.getItem(it) as ACCountry).Code == 540 }, 0)
        screen.findViewById<EditText>(R.id.buscarbeneficiario_etDocumentnumberTitular).setText(document)
        SignedIn.click(screen, R.id.buscarpasajero_btnValidarPasajero)
        return screen
    }

    @Test
    fun beneficiaryIsLinkedToTheHoldersMembership() {
        val screen = searchHolder("30111222")
        val relationship = screen.findViewById<ACOptionsInput>(R.id.frggrabarbeneficiario_ipRelationship)
        // Here the picker must be visible with 3 relationship options, unlike the 4 offered when
        // adding a travel companion.
        assertTrue(AppRun.waitUntil { relationship.isShown && relationship.adapter?.count == 3 })
        relationship.setValue("2")
        SignedIn.click(screen, R.id.buscarpasajero_btnConfirmarPasajero)
        // Confirming sends the user back to AtvHome.
        SignedIn.nextStarted(screen, AtvHome::class.java)
        val link = StandInServer.state().beneficiaryLinks().single()
        // Customer and beneficiary are both 1004, the same customer id the renewal tests use for
        // SignedIn.MARTA, and key "2" is stored as "2;Child".
        assertEquals(Triple(1004, 1004, "2;Child"), Triple(link.customer, link.beneficiary, link.relationship))
    }

    @Test
    fun unknownHolderShowsTheBeneficiaryError() {
        val screen = searchHolder("11111111")
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is BeneficiaryErrorFragment })
        // The error path must leave the server without any beneficiary link.
        assertTrue(StandInServer.state().beneficiaryLinks().isEmpty())
    }
}
