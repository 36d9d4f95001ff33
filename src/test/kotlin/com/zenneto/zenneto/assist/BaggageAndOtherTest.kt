/*
 * Tests baggage claims and other assistance through AtvSelfService, each opened from its link by a
 * signed-in user. After the traveller is picked, the test walks the fragments in order with
 * AssistFlow.await and fills them through view bindings. It then checks the single case
 * StandInServer stored for customer 1001, and that the confirmation shows the case's alphaId.
 */
package com.zenneto.zenneto.assist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.databinding.AssistInfoDocumentBinding
import com.zenneto.zenneto.databinding.AssistOtherCommentsFragmentBinding
import com.zenneto.zenneto.databinding.FragmentAssistPirBinding
import com.zenneto.zenneto.databinding.FragmentAssistPirDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Baggage claim (PIR, tag, flight, documents) and other assistance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class BaggageAndOtherTest {

    /**
     * The AssistFlow helpers work through this compose rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = AssistFlow.setUp()

    @Test
    fun baggageClaimIsCreatedWithItsDocuments() {
        val atv = AssistFlow.openFromLink(compose, "/requestluggageassistance", "ana.garcia@example.com", AtvSelfService::class.java)
        AssistFlow.pickTraveller(atv, "Ana")
        // Reported to the airline: the PIR help, then the claim form.
        FragmentAssistPirDataBinding.bind(AssistFlow.await(atv, BaggageAssistFragment::class.java).requireView()).yesButton.performClick()
        AssistInfoDocumentBinding.bind(AssistFlow.await(atv, BaggagePirFragment::class.java).requireView()).continueButton.performClick()
        // A small temporary file stands as the receipt image; its file name is the key the server
        // files the document under.
        val receipt = File.createTempFile("pir", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        FragmentAssistPirBinding.bind(AssistFlow.await(atv, AssistFormFragment2::class.java).requireView()).apply {
            // The PIR and flight are typed in lower case; the server receives them upper-cased, as
            // asserted below.
            assistmedicalPirDefinitivo.setText("eze12345")
            assistmedicalPirTag.setValue("AR123456")
            assistmedicalPirVuelo.setText("ar1140")
            assistmedicalPirDetalleDefinitivo.setText("valija roja")
            autogestionFirDate.setText("10-12-2026")
            assistmedicalPirComprobante.setValue(arrayListOf(receipt.path))
            assistmedicalPirBtncontinue.performClick()
        }

        AssistFlow.await(atv, FrgAssistOK::class.java)
        // single also proves that exactly one case was created for customer 1001.
        val case = StandInServer.state().cases(1001).single()
        assertEquals(41, case.type)
        assertEquals("EZE12345", case.sent.get("PirNumber").asString)
        assertEquals("AR123456", case.sent.get("TagCode").asString)
        assertEquals("AR1140", case.sent.get("FlightNumber").asString)
        assertEquals(setOf(receipt.name), case.documents.keys)
        assertTrue(AssistFlow.texts(atv).contains(case.alphaId))
    }

    @Test
    fun otherAssistanceIsCreatedWithItsDescription() {
        val atv = AssistFlow.openFromLink(compose, "/requestotherassistance", "ana.garcia@example.com", AtvSelfService::class.java)
        AssistFlow.pickTraveller(atv, "Ana")
        AssistFlow.fillWhereYouAre(atv)
        AssistOtherCommentsFragmentBinding.bind(AssistFlow.await(atv, OtherDetailsFragment::class.java).requireView()).apply {
            autogestionOtherComments.setText("Perdí el pasaporte")
            autogestionOtherBtnaccept.performClick()
        }

        AssistFlow.await(atv, FrgAssistOK::class.java)
        val case = StandInServer.state().cases(1001).single()
        // The other assistance is sent as case type 42, with the comment as the reported issue.
        assertEquals(42, case.type)
        assertEquals("Perdí el pasaporte", case.reportedIssue)
        assertTrue(AssistFlow.texts(atv).contains(case.alphaId))
    }
}
