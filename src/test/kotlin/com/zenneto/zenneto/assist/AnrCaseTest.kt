/*
 * Tests the case-selection screen a reimbursement starts: a case is found by its number, or a new
 * one is created. Each test signs in through AssistFlow, builds AtvANRCase from its createIntent,
 * and works the fragments through their view bindings. returned waits for the activity to finish
 * and reads the two serialized extras the reimbursement reads. A found case comes back without
 * CASE_ANR, while a created one carries it with the prevalidation data.
 */
package com.zenneto.zenneto.assist

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.anr.AnrCaseNumberFragment
import com.zenneto.zenneto.anr.AnrCreateCaseFragment
import com.zenneto.zenneto.anr.AtvANRCase
import com.zenneto.zenneto.api.model.CaseANR
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.databinding.CreateAnrBinding
import com.zenneto.zenneto.databinding.FragmentCaseIdNumberBinding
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

/**
 * The case a reimbursement is about (AtvANRCase, as AtvReintegros starts it): found by its number, or
 * a new one; either goes back under the keys AtvReintegros reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class AnrCaseTest {

    /**
     * AssistFlow.signIn works through this compose rule, so each test declares it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = AssistFlow.setUp()

    /**
     * The signed-in home serves as the context for createIntent, with the customer whose cases are
     * searched.
     */
    private fun open(email: String, customerId: Int): AtvANRCase {
        val home = AssistFlow.signIn(compose, email)
        return Robolectric.buildActivity(AtvANRCase::class.java, AtvANRCase.createIntent(customerId, home)).setup().get()
    }

    private fun lookUp(atv: AtvANRCase, number: String) = FragmentCaseIdNumberBinding.bind(AssistFlow.await(atv, AnrCaseNumberFragment::class.java).requireView()).apply {
        textinputCaseId.setText(number)
        btnContinue.performClick()
        // Waits until continue is enabled and clickable again, which marks the end of one look-up,
        // so repeated calls do not overlap.
        AppRun.waitUntil { btnContinue.isEnabled && btnContinue.isClickable }
    }

    /** The result as AtvReintegros reads it. */
    private fun returned(atv: AtvANRCase): Pair<MyCase, CaseANR?> {
        // A result is only read once the activity is finishing, and it must be RESULT_OK.
        assertTrue(AppRun.waitUntil { atv.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(atv).resultCode)
        val data: Intent = shadowOf(atv).resultIntent
        return (data.getSerializableExtra("CASE") as MyCase) to (data.getSerializableExtra("CASE_ANR") as CaseANR?)
    }

    @Test
    fun caseFoundByItsNumberGoesBack() {
        val atv = open("carla.ruiz@example.com", 1902)
        lookUp(atv, "ZN-8901")
        val (case, anr) = returned(atv)
        assertEquals("ZN-8901", case.caseId)
        // A case found by its number returns no CASE_ANR.
        assertNull(anr)
    }

    @Test
    fun unknownNumbersLockTheSearch() {
        val atv = open("carla.ruiz@example.com", 1902)
        // CreateCaseMaxRetries is 3 in the seed: the fourth miss locks the look-up.
        repeat(4) { lookUp(atv, "ZN-0000") }
        val b = FragmentCaseIdNumberBinding.bind(AssistFlow.shown(atv)!!.requireView())
        // After the lock, the alert is shown and continue is gone, and the screen stays open.
        assertEquals(View.VISIBLE, b.caseIdAlert.visibility)
        assertEquals(View.GONE, b.btnContinue.visibility)
        assertTrue(!atv.isFinishing)
    }

    @Test
    fun newCaseGoesBackWithItsPrevalidation() {
        val atv = open("ana.garcia@example.com", 1001)
        FragmentCaseIdNumberBinding.bind(AssistFlow.await(atv, AnrCaseNumberFragment::class.java).requireView()).apply {
            // Tab 1 is where a new case is created.
            tabLayoutCaseId.getTabAt(1)!!.select()
            btnCreate.performClick()
        }
        CreateAnrBinding.bind(AssistFlow.await(atv, AnrCreateCaseFragment::class.java).requireView()).apply {
            // The option "2" set here is what returns as caseMaskID 2.
            masksCasesOptions.setValue("2")
            inputLocation.performClick()
            AssistFlow.pickPlace(atv, 40.41, -3.70, "Gran Vía 1, Madrid", "ES")
            // The date is typed as dd-MM-yyyy; it comes back below as yyyy-MM-dd.
            inputDate.setText("08-12-2026")
            inputDescription.setText("Me robaron la valija en el hotel")
            AppRun.waitUntil { createAnrButton.isEnabled }
            createAnrButton.performClick()
        }
        val (case, anr) = returned(atv)
        // The date in a found case's form (yyyy-MM-dd), as the reimbursement's summary reads it.
        assertEquals("2026-12-08", case.openingDate)
        assertEquals(2, anr!!.caseMaskID)
        assertEquals("Me robaron la valija en el hotel", anr.caseReportedIssue)
        assertEquals("Gran Vía 1, Madrid", anr.locationAddress)
        // The cover's temporary membership from the prevalidation
        assertEquals(7001, anr.membershipTempId)
    }
}
