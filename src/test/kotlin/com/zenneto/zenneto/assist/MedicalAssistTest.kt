/*
 * Drives the medical and dental request screens of AtvSelfService end to end under Robolectric,
 * starting from the request link, and then checks what the test server recorded. Each test chains
 * AssistFlow helpers in the order the screens appear: traveller, the where-you-are form, symptom,
 * terms, and finally the success or failure fragment. pickSymptom and confirmTerms wrap the two
 * steps that most tests share. Cases are read back per customer from StandInServer.state(), so a
 * test can show both that the right customer got the case and that another customer got none.
 * AssistFlow.setUp runs before each test, before any screen is opened.
 */
package com.zenneto.zenneto.assist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.databinding.AssistFailBinding
import com.zenneto.zenneto.databinding.AssistMedicalCubaBinding
import com.zenneto.zenneto.databinding.AssistOnCurseFragmentBinding
import com.zenneto.zenneto.databinding.AssistmedicalPainBinding
import com.zenneto.zenneto.databinding.AssistmedicalSymptonBinding
import com.zenneto.zenneto.databinding.FragmentAssistConsiderableDataBinding
import com.zenneto.zenneto.databinding.FragmentAssistFromBinding
import com.zenneto.zenneto.databinding.FragmentServiceFutureBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Medical and dental assistance: traveller, future cover, where you are, symptom, terms, the case. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class MedicalAssistTest {

    /**
     * Compose rule with no content of its own; the tests launch activities themselves and pass
     * this rule to AssistFlow.openFromLink.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = AssistFlow.setUp()

    /**
     * Opens AtvSelfService through the medical request link for the given account; the tests that
     * use the default account read their cases under customer 1001.
     */
    private fun open(email: String = "ana.garcia@example.com") =
        AssistFlow.openFromLink(compose, "/requestmedicalassistance", email, AtvSelfService::class.java)

    /**
     * Waits for SymptomFragment, checks that continue starts disabled, selects the symptom by its
     * list id and continues. It uses no state of the test instance, which is why other test
     * classes can call it on a fresh MedicalAssistTest().
     */
    internal fun pickSymptom(atv: AtvSelfService, id: String) {
        val symptom = AssistFlow.await(atv, SymptomFragment::class.java)
        AssistmedicalSymptonBinding.bind(symptom.requireView()).apply {
            // The symptom is required: no continuing before one is picked.
            assertFalse(continueButton.isEnabled)
            symptomsList.setValue(id)
            continueButton.performClick()
        }
    }

    /**
     * Ticks the terms checkbox before confirming. The confirm click is what sends the case, so a
     * test that changes server state, as refusedCaseOffersARetry does, must do so before calling
     * this.
     */
    internal fun confirmTerms(atv: AtvSelfService) {
        val terms = AssistFlow.await(atv, TermsConfirmFragment::class.java)
        FragmentAssistConsiderableDataBinding.bind(terms.requireView()).apply {
            checkbox.isChecked = true
            btnConfirmar.performClick()
        }
    }

    @Test
    fun medicalRequestCreatesTheCase() {
        val atv = open()
        // newRequest = false stops at the offer of existing cases instead of going straight to the
        // form.
        AssistFlow.pickTraveller(atv, "Ana", newRequest = false)
        // Her seeded open case is offered first; she asks for a new one.
        val offered = AssistFlow.await(atv, MyCasesFragment::class.java)
        // The case list loads asynchronously, so the test polls until the seeded case id is drawn
        // before pressing create.
        assertTrue(AppRun.waitUntil { AssistFlow.findText(offered.requireView(), "AR-2026-0102") != null })
        AssistOnCurseFragmentBinding.bind(offered.requireView()).assistOncurseBtnCrear.performClick()
        AssistFlow.fillWhereYouAre(atv)
        pickSymptom(atv, "12")
        confirmTerms(atv)

        AssistFlow.await(atv, FrgAssistOK::class.java)
        // single() fails unless exactly one case was recorded for customer 1001, so a duplicate
        // send would also fail here.
        val case = StandInServer.state().cases(1001).single()
        assertEquals(3, case.type)
        assertEquals("Fiebre", case.reportedIssue)
        assertEquals("Hotel Sol", case.sent.get("LocationHotelName").asString)
        assertEquals("Av. Corrientes 1234, Buenos Aires", case.sent.get("FullAddress").asString)
        // The success screen must show the new case's alphaId; the collected texts serve as the
        // failure message.
        assertTrue(AssistFlow.texts(atv).toString(), AssistFlow.texts(atv).contains(case.alphaId))
    }

    @Test
    fun companionGetsTheCaseAndTheOtherSymptomCanBePicked() {
        val atv = open()
        // The companion's request files the case under customer 1903, not the account holder's
        // 1001, as the two assertions below check.
        AssistFlow.pickTraveller(atv, "Tomás")
        AssistFlow.fillWhereYouAre(atv)
        // The list ends with the app's own "other symptom" entry, which asks for a description.
        pickSymptom(atv, "88")
        // Picking id 88 leads to DentalSymptomFragment, whose AssistMedicalCubaBinding holds the
        // free-text description.
        val comment = AssistFlow.await(atv, DentalSymptomFragment::class.java)
        AssistMedicalCubaBinding.bind(comment.requireView()).apply {
            this.comment.setText("Mareos desde ayer")
            continueButton.performClick()
        }
        confirmTerms(atv)

        AssistFlow.await(atv, FrgAssistOK::class.java)
        assertTrue(StandInServer.state().cases(1001).isEmpty())
        val case = StandInServer.state().cases(1903).single()
        assertEquals(88, case.sent.get("SymptomID").asInt)
        // The description is appended to the reported issue after "// ", the same format the
        // dental comment uses below.
        assertTrue(case.reportedIssue, case.reportedIssue.endsWith("// Mareos desde ayer"))
    }

    @Test
    fun dentalRequestSendsPainLevelAndComment() {
        val atv = open()
        AssistFlow.pickTraveller(atv, "Ana")
        AssistFlow.fillWhereYouAre(atv)
        // Symptom id 31 routes to the pain-level screen FrgAssistDental instead of going straight
        // to the terms.
        pickSymptom(atv, "31")
        val pain = AssistFlow.await(atv, FrgAssistDental::class.java)
        AssistmedicalPainBinding.bind(pain.requireView()).apply {
            severePainRadio.isChecked = true
            commentInput.setText("Me duele una muela")
            continueButton.performClick()
        }
        confirmTerms(atv)

        AssistFlow.await(atv, FrgAssistOK::class.java)
        val case = StandInServer.state().cases(1001).single()
        // The modifier is sent as the displayed text of the severe-pain string resource, so it is
        // compared with the resource resolved by the activity rather than with a literal.
        assertEquals(atv.getString(com.zenneto.zenneto.R.string.AC_ASISTENCIA_DENTAL_DOLOR_SEVERO), case.sent.get("SymptomModifier").asString)
        // Worked format: the symptom name "Dolor de muelas" plus the comment "Me duele una muela"
        // gives "Dolor de muelas // Me duele una muela".
        assertEquals("Dolor de muelas // Me duele una muela", case.reportedIssue)
    }

    @Test
    fun coverStartingLaterBlocksTheRequest() {
        // This account's cover has not started yet, so the flow stops at FutureAssistFragment
        // before any traveller is picked.
        val atv = open("bruno.diaz@example.com")
        val future = AssistFlow.await(atv, FutureAssistFragment::class.java)
        val b = FragmentServiceFutureBinding.bind(future.requireView())
        assertTrue(b.renewMessageText.text.toString(), b.renewMessageText.text.contains("5"))
        // The button ends the request: the activity finishes and no case is recorded for customer
        // 1901.
        b.serviceButton.performClick()
        assertTrue(atv.isFinishing)
        assertTrue(StandInServer.state().cases(1901).isEmpty())
    }

    @Test
    fun emptyHotelKeepsContinueDisabled() {
        val atv = open()
        AssistFlow.pickTraveller(atv, "Ana")
        // fillWhereYouAre returns the form binding so the continue button can be checked; an empty
        // hotel leaves it disabled and the form stays on screen.
        val form = AssistFlow.fillWhereYouAre(atv, hotel = "")
        assertFalse(form.btnContinue.isEnabled)
        assertTrue(AssistFlow.shown(atv) is AssistFormFragment)
    }

    @Test
    fun refusedCaseOffersARetry() {
        val atv = open()
        AssistFlow.pickTraveller(atv, "Ana")
        AssistFlow.fillWhereYouAre(atv)
        pickSymptom(atv, "12")
        // The cover is voided before the case is sent: the backend refuses it.
        StandInServer.state().voidCoverage(1001)
        confirmTerms(atv)

        val fail = AssistFlow.await(atv, FrgAssistFail::class.java)
        assertTrue(StandInServer.state().cases(1001).isEmpty())
        assertEquals(android.view.View.VISIBLE, AssistFailBinding.bind(fail.requireView()).retryButton.visibility)
    }

    @Test
    fun lodgingIsKeptWhenComingBackToTheForm() {
        val atv = open()
        AssistFlow.pickTraveller(atv, "Ana")
        val form = AssistFlow.await(atv, AssistFormFragment::class.java)
        FragmentAssistFromBinding.bind(form.requireView()).apply {
            // Clicking the location field starts the place picker, which AssistFlow.pickPlace
            // answers with coordinates, an address and a country code.
            inputLocation.performClick()
            AssistFlow.pickPlace(atv, -34.6, -58.38, "Calle Falsa 123, Buenos Aires", "AR")
            inputTipoAlojamiento.setValue("2")
            radioTipoCasa.isChecked = true
            inputCasaDescripcion.setText("Casa azul")
            inputTelefono.setTelefono("+54 1155550000")
            inputEmail.setText("ana.garcia@example.com")
            btnContinue.performClick()
        }
        AssistFlow.await(atv, SymptomFragment::class.java)
        // Going back from the symptom screen brings the form back. The form must restore the house
        // lodging choice, show its container and keep continue enabled.
        atv.onBackPressedDispatcher.onBackPressed()

        val back = FragmentAssistFromBinding.bind(AssistFlow.await(atv, AssistFormFragment::class.java).requireView())
        assertTrue(back.radioTipoCasa.isChecked)
        assertEquals(android.view.View.VISIBLE, back.containerCasa.visibility)
        assertTrue(back.btnContinue.isEnabled)
        back.btnContinue.performClick()
        pickSymptom(atv, "20")
        confirmTerms(atv)

        AssistFlow.await(atv, FrgAssistOK::class.java)
        val case = StandInServer.state().cases(1001).single()
        // The house lodging is sent as LocationType "3", with its description in
        // AdditionalIndications.
        assertEquals("3", case.sent.get("LocationType").asString)
        assertEquals("Casa azul", case.sent.get("AdditionalIndications").asString)
    }
}
