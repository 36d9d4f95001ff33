/*
 * Tests the express case that medical assistance sends when prevalidation offers no self-service,
 * after the user fills in contact data. Also checks that a place the picker returns at coordinates
 * 0,0 is not kept. Each test opens AtvSelfService from the medical link and then reads the
 * server's stored case or the location input.
 */
package com.zenneto.zenneto.assist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.databinding.AssistFromConfirmMedicalAssistanceBinding
import com.zenneto.zenneto.databinding.FragmentAssistFromBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Express case with contact data, when prevalidation offers no self-service; the place the picker hands back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class ExpressCaseTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = AssistFlow.setUp()

    @Test
    fun noSelfServiceSendsTheExpressCase() {
        // Turns off customer 1001's offer flags before the flow starts, so prevalidation leads to
        // the contact form.
        StandInServer.state().setOffer(1001, false, false, false)
        val atv = AssistFlow.openFromLink(compose, "/requestmedicalassistance", "ana.garcia@example.com", AtvSelfService::class.java)
        AssistFlow.pickTraveller(atv, "Ana")
        AssistFlow.fillWhereYouAre(atv)

        val contact = AssistFlow.await(atv, ContactDataFragment::class.java)
        AssistFromConfirmMedicalAssistanceBinding.bind(contact.requireView()).apply {
            // The traveller's birth date comes filled in, as the form shows dates.
            assertEquals("14-05-1990", birthDateInput.value)
            birthDateInput.setText("03-02-1991")
            passportInput.setText("AB123456")
            startDateInput.setText("01-12-2026")
            endDateInput.setText("20-12-2026")
            continueButton.performClick()
        }

        AssistFlow.await(atv, FrgAssistOK::class.java)
        val case = StandInServer.state().cases(1001).single()
        assertEquals("AB123456", case.sent.get("PaxPassport").asString)
        // The birth date typed, in both of the request's forms
        assertEquals("1991-02-03", case.sent.get("BirthDate").asString)
        // "03-02-1991" typed becomes "1991-02-03" and "19910203".
        assertEquals("19910203", case.sent.get("PaxDateOfBirthday").asString)
        // The trip start date is sent just as typed.
        assertEquals("01-12-2026", case.sent.get("TripStartDate").asString)
        assertTrue(AssistFlow.texts(atv).contains(case.alphaId))
    }

    @Test
    fun placeWithoutCoordinatesIsNotTaken() {
        val atv = AssistFlow.openFromLink(compose, "/requestmedicalassistance", "ana.garcia@example.com", AtvSelfService::class.java)
        AssistFlow.pickTraveller(atv, "Ana")
        val form = AssistFlow.await(atv, AssistFormFragment::class.java)
        val b = FragmentAssistFromBinding.bind(form.requireView())
        b.inputLocation.performClick()
        // A place at 0,0 is rejected: the input keeps no coordinates and shows no text.
        AssistFlow.pickPlace(atv, 0.0, 0.0, "En algún lugar", "AR")
        assertNull(b.inputLocation.getLocationLatLng())
        assertEquals("", b.inputLocation.text.toString())
    }
}
