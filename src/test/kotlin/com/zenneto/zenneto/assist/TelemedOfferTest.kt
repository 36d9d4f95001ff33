/*
 * Covers the telemedicine offer shown after the symptom step of a medical request. setUp turns the
 * offer on for customer 1001 before any screen opens. acceptTelemed reuses MedicalAssistTest's
 * helpers up to TelemedFragment and accepts the offer. One test follows the accepted offer to the
 * SDK's WaitingRoomActivity and checks the turn the server received. The other switches the
 * waiting line off, so the user falls back to filing the medical case.
 */
package com.zenneto.zenneto.assist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.business.lineselector.LineSelectorFragment
import com.zenneto.telemedsdk.databinding.ScrollListBinding
import com.zenneto.telemedsdk.waitingRoom.WaitingRoomActivity
import com.zenneto.zenneto.databinding.AssistMedicalInsistBinding
import com.zenneto.zenneto.databinding.FragmentTelemedPermissionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Telemedicine offered inside a medical request: the turn, handed on to the SDK's waiting room; no doctor, the case instead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class TelemedOfferTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        AssistFlow.setUp()
        // Set before the request opens, because acceptTelemed relies on the symptom step routing
        // to TelemedFragment.
        StandInServer.state().setOffer(1001, true, true, false)
    }

    /** The medical request up to the telemedicine offer, which the user accepts. */
    private fun acceptTelemed(): AtvSelfService {
        val atv = AssistFlow.openFromLink(compose, "/requestmedicalassistance", "ana.garcia@example.com", AtvSelfService::class.java)
        AssistFlow.pickTraveller(atv, "Ana")
        AssistFlow.fillWhereYouAre(atv)
        MedicalAssistTest().pickSymptom(atv, "12")
        FragmentTelemedPermissionBinding.bind(AssistFlow.await(atv, TelemedFragment::class.java).requireView()).startButton.performClick()
        return atv
    }

    @Test
    fun acceptedTelemedicineOpensTheWaitingRoom() {
        val atv = acceptTelemed()
        val room = AssistFlow.next(atv, WaitingRoomActivity::class.java)
        val turn = StandInServer.state().turns().single()
        assertEquals(1001, turn.request.get("IdCustomer").asInt)
        assertEquals(1, turn.request.get("IdWaitingLine").asInt)
        assertEquals("Fiebre", turn.request.get("SymptomName").asString)
        // The extra's key is not fixed here, so any extra whose value equals the turn token
        // counts.
        assertTrue(room.extras.toString(), room.extras!!.keySet().any { room.extras!!.get(it) == turn.token })
        // Taking a turn creates no case.
        assertTrue(StandInServer.state().cases(1001).isEmpty())
    }

    @Test
    fun noDoctorAvailableOffersTheMedicalCase() {
        StandInServer.state().setLineActive(1, false)
        val atv = acceptTelemed()
        ScrollListBinding.bind(AssistFlow.await(atv, LineSelectorFragment::class.java).requireView()).loadingButton1.performClick()
        // The choice screen's create button goes on to the terms. Confirming then files the case
        // with the same symptom, and no turn is taken.
        AssistMedicalInsistBinding.bind(AssistFlow.await(atv, TelemedicineChoiceFragment::class.java).requireView()).assistInsistBtnCreateAssist2.performClick()
        MedicalAssistTest().confirmTerms(atv)

        AssistFlow.await(atv, FrgAssistOK::class.java)
        assertTrue(StandInServer.state().turns().isEmpty())
        assertEquals("Fiebre", StandInServer.state().cases(1001).single().reportedIssue)
    }
}
