/*
 * Exercises AtvOnCurseAssist, the screen for continuing an already open case, reached from the
 * case list of a new request. openOngoingCase walks AtvSelfService to MyCasesFragment and presses
 * continue on the wanted case. It then builds the started AtvOnCurseAssist itself and checks that
 * it holds that case. options returns the binding of the activity's OnCurseAssistFragment. Each
 * test picks an option by its value and checks where it leads: the voice call, a result that asks
 * the caller to go home, or the contact screen after a popup.
 */
package com.zenneto.zenneto.assist

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.gson.JsonObject
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.assist.oncurse.AtvOnCurseAssist
import com.zenneto.zenneto.assist.oncurse.OnCurseAssistFragment
import com.zenneto.zenneto.assist.oncurse.ReintegrosFragment
import com.zenneto.zenneto.databinding.FragmentOncurseAssistBinding
import com.zenneto.zenneto.databinding.OnCurseAssistCallBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A traveller with an open case: the case is offered, then its options (news and the voice call, reimbursement help). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class OngoingCaseTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = AssistFlow.setUp()

    /** An open case (Carla's ZN-8901 unless told), continued from the cases the request offers. */
    private fun openOngoingCase(email: String = "carla.ruiz@example.com", traveller: String = "Carla", caseId: String = "ZN-8901",
                                link: String = "/requestmedicalassistance"): AtvOnCurseAssist {
        val atv = AssistFlow.openFromLink(compose, link, email, AtvSelfService::class.java)
        AssistFlow.pickTraveller(atv, traveller, newRequest = false)
        val cases = AssistFlow.await(atv, MyCasesFragment::class.java)
        // The case list loads asynchronously; waiting for the case id keeps the continue click
        // from landing on an empty list.
        assertTrue(AppRun.waitUntil { AssistFlow.findText(cases.requireView(), caseId) != null })
        AssistFlow.click(cases.requireView(), atv.getString(R.string.AC_ASISTENCIA_ENCURSO_BOTON_CONTINUAR_ASISTENCIA))
        // Robolectric only records started activities, so the intent that AssistFlow.next returns
        // for AtvOnCurseAssist is launched here by hand.
        val ongoing = Robolectric.buildActivity(AtvOnCurseAssist::class.java, AssistFlow.next(atv, AtvOnCurseAssist::class.java)).setup().get()
        assertEquals(caseId, ongoing.getCase()?.caseId)
        return ongoing
    }

    private fun options(ongoing: AtvOnCurseAssist) =
        FragmentOncurseAssistBinding.bind(AssistFlow.await(ongoing, OnCurseAssistFragment::class.java).requireView())

    @Test
    fun newsOpensTheVoiceCall() {
        // A companion's case (Ana's companion Tomás, opened by an earlier request): the call is his.
        val case = StandInServer.state().openCase(1903, 3, "Fiebre", JsonObject())
        val ongoing = openOngoingCase("ana.garcia@example.com", "Tomás", case.alphaId)
        options(ongoing).apply {
            // Option value "2" leads to ReintegrosFragment, whose call button starts the call.
            opciones.setValue("2")
            btnContinue.performClick()
        }
        val call = AssistFlow.await(ongoing, ReintegrosFragment::class.java)
        OnCurseAssistCallBinding.bind(call.requireView()).callButton.performClick()
        var tab: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null intent is kept
        // in tab while polling.
        assertTrue(AppRun.waitUntil { shadowOf(ongoing).nextStartedActivity?.also { tab = it } != null })
        // The started intent's data must hold the call link with a code parameter, compared
        // ignoring case, and the case screen must close behind it.
        assertTrue(tab!!.dataString, tab!!.dataString!!.contains("callwifi?code=", ignoreCase = true))
        assertTrue(ongoing.isFinishing)
    }

    @Test
    fun reimbursementHelpGoesBackHome() {
        val ongoing = openOngoingCase()
        options(ongoing).apply {
            // Option "3" shows the reimbursement section as soon as it is chosen, before
            // continuing.
            opciones.setValue("3")
            assertEquals(android.view.View.VISIBLE, reintegroLayout.visibility)
            btnContinue.performClick()
        }
        // Continuing finishes the screen with RESULT_OK and a true GO-HOME extra for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(ongoing).resultCode)
        assertTrue(shadowOf(ongoing).resultIntent.getBooleanExtra("GO-HOME", false))
    }

    @Test
    fun noStudiesToSendLeadsToTheContactScreen() {
        // The medical case, continued from an "other assistance" request, keeps its own type.
        val ongoing = openOngoingCase(link = "/requestotherassistance")
        // getEmail() is expected to return the medical assistance title even though the request
        // came through the other-assistance link.
        assertEquals(ongoing.getString(R.string.AC_ASISTENCIA_MEDICA_TITULO), ongoing.getEmail())
        options(ongoing).apply {
            // studies are offered for a medical case
            opciones.setValue("1")
            assertEquals(android.view.View.VISIBLE, estudiosLayout.visibility)
            // Answering no to having studies brings up a popup; accepting it leads to
            // ContactFragment.
            estudiosCheckNo.isChecked = true
            btnContinue.performClick()
        }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        AssistFlow.click(dialog.window!!.decorView, ongoing.getString(R.string.AC_ASISTENCIA_ENCURSO_POPUP_BOTON_ACEPTAR))
        val contact = AssistFlow.await(ongoing, com.zenneto.zenneto.assist.oncurse.ContactFragment::class.java)
        com.zenneto.zenneto.databinding.OnCurseAssistNoMedicalNotesBinding.bind(contact.requireView()).startButton.performClick()
        // The contact screen's start button sets the same GO-HOME result extra as the
        // reimbursement option.
        assertTrue(shadowOf(ongoing).resultIntent.getBooleanExtra("GO-HOME", false))
    }
}
