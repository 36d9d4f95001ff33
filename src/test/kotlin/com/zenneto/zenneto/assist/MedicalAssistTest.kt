package com.zenneto.zenneto.assist

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.databinding.AssistmedicalSymptonBinding
import com.zenneto.zenneto.databinding.FragmentAssistConsiderableDataBinding
import com.zenneto.zenneto.databinding.FragmentAssistFromBinding
import com.zenneto.zenneto.databinding.FragmentAssistSeleccionarPasajeroBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C1 medical assistance: traveller, future cover, where you are, symptom, terms, the case. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class MedicalAssistTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = AssistFlow.setUp()

    @Test
    fun medicalRequestCreatesTheCase() {
        val atv = AssistFlow.openFromLink(compose, "/requestmedicalassistance", "ana.garcia@example.com", AtvSelfService::class.java)
        pickTraveller(atv, "Ana")
        fillWhereYouAre(atv)
        val symptom = AssistFlow.await(atv, SymptomFragment::class.java)
        AssistmedicalSymptonBinding.bind(symptom.requireView()).apply {
            symptomsList.setValue("12")
            continueButton.performClick()
        }
        val terms = AssistFlow.await(atv, TermsConfirmFragment::class.java)
        FragmentAssistConsiderableDataBinding.bind(terms.requireView()).apply {
            checkbox.isChecked = true
            btnConfirmar.performClick()
        }

        val ok = AssistFlow.await(atv, FrgAssistOK::class.java)
        val case = StandInServer.state().cases(1001).single()
        assertEquals(3, case.type)
        assertEquals("Fiebre", case.reportedIssue)
        assertTrue(AssistFlow.texts(atv).toString(), AssistFlow.texts(atv).contains(case.alphaId))
        assertEquals("Hotel Sol", case.sent.get("LocationHotelName").asString)
    }

    /** The traveller's row in TravelCompanionsFragment, then continue. */
    fun pickTraveller(atv: AtvSelfService, name: String) {
        val pick = AssistFlow.await(atv, TravelCompanionsFragment::class.java)
        AssistFlow.click(pick.requireView(), name)
        FragmentAssistSeleccionarPasajeroBinding.bind(pick.requireView()).continueButton.performClick()
    }

    /** AssistFormFragment: the place from the map picker, a hotel, phone and e-mail, then continue. */
    fun fillWhereYouAre(atv: AtvSelfService) {
        val form = AssistFlow.await(atv, AssistFormFragment::class.java)
        val b = FragmentAssistFromBinding.bind(form.requireView())
        b.inputLocation.performClick()
        val picker = shadowOf(atv).nextStartedActivityForResult
        shadowOf(atv).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra("LATITUDE", -34.6).putExtra("LONGITUDE", -58.38)
            .putExtra("LOCATION_ADDRESS", "Av. Corrientes 1234, Buenos Aires").putExtra("LOCATION_COUNTRY", "AR"))
        b.inputTipoAlojamiento.setValue("1")
        b.inputHotel.setText("Hotel Sol")
        b.inputHabitacion.setText("12")
        b.inputTelefono.setTelefono("+54 1155550000")
        b.inputEmail.setText("ana.garcia@example.com")
        AppRun.waitUntil { b.btnContinue.isEnabled }
        assertTrue("continue enabled", b.btnContinue.isEnabled)
        b.btnContinue.performClick()
    }
}
