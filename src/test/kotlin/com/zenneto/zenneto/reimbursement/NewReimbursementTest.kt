/*
 * Walks the new-reimbursement flow of AtvReintegros screen by screen, checking the fragment in the
 * main container before acting on it. The companion's chain of startNew, upToType, upToExpenses
 * and fillUpToSummary builds each stage on the one before, and DraftsTest reuses upToExpenses. The
 * tests then read what StandInServer recorded for customer 1001 (case, type, amount, bank data,
 * documents and rating), or stop the server to check the screens offered when requests fail. Each
 * test that stops the server starts it again before it reads state or ends.
 */
package com.zenneto.zenneto.reimbursement

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.reimbursement.HistoryRun.clickRow
import com.zenneto.zenneto.reimbursement.HistoryRun.find
import com.zenneto.zenneto.reimbursement.HistoryRun.nextController
import com.zenneto.zenneto.reimbursement.HistoryRun.shown
import com.zenneto.zenneto.reimbursement.HistoryRun.type
import com.zenneto.zenneto.reimbursement.HistoryRun.views
import com.zenneto.zenneto.reimbursement.ReimbursementsTest.Companion.attach
import com.zenneto.zenneto.reimbursement.ReimbursementsTest.Companion.pick
import com.zenneto.zenneto.utiles.ACInputFiles
import com.zenneto.zenneto.utiles.ACToolbarTransparente
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A new reimbursement, from the passenger to the survey, and its failed send. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class NewReimbursementTest {

    // Compose's infinite loaders (the splash's) run on the rule's test clock, not on every frame.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = HistoryRun.signInAna()

    @Test
    fun aReimbursementIsSentAndRated() {
        val new = fillUpToSummary()
        find<View>(new, R.id.reimbursement_resumen_btn_continue).performClick()

        assertTrue(AppRun.waitUntil { shown(new) is ReimbursementHelpFragment })
        // last() is taken as the reimbursement this send just created for customer 1001.
        val sent = StandInServer.state().reimbursementsOf(1001).last()
        assertEquals("AR-2026-0102", sent.caseId)
        assertEquals(1, sent.typeId)
        // 1234.5 is the receipt's total "1234,50", read from the receipt file and carried into the
        // first concept.
        assertEquals(1234.5, sent.concepts[0].asJsonObject["amount"].asDouble, 0.001)
        assertTrue(sent.paymentInfo.toString(), "0720001420000012345678" in sent.paymentInfo.toString())
        // The two attachAll calls must add up to exactly two documents on the sent reimbursement.
        assertEquals(2, sent.documents.size())
        // The help screen must show the benefit id the server assigned to this reimbursement.
        HistoryRun.assertShows(new, sent.benefitId.toString())

        find<View>(new, R.id.reimbursement_ok_btn_volver).performClick()
        assertTrue(AppRun.waitUntil { shown(new) is ReimbursementSurveyFragment })
        find<View>(new, R.id.reimbursement_survey_verygood).performClick()
        find<View>(new, R.id.reimbursement_survey_send).performClick()
        // Polls the recorded reimbursement until the survey's rating arrives; the "very good"
        // option is expected to be sent as 5.
        assertTrue(AppRun.waitUntil { sent.rating != null })
        assertEquals(5, sent.rating)

        // A case opened by an assistance request (ZN-...) is offered and takes a reimbursement too.
        val zn = StandInServer.state().openCase(1001, 3, "Fiebre", JsonObject())
        // Drops any started intents left from the first pass, so that nextController in startNew
        // sees only the new flow's AtvReintegros.
        shadowOf(HistoryRun.app).clearNextStartedActivities()
        find<View>(fillUpToSummary(zn.alphaId), R.id.reimbursement_resumen_btn_continue).performClick()
        assertTrue(AppRun.waitUntil { StandInServer.state().reimbursementsOf(1001).last().caseId == zn.alphaId })
    }

    @Test
    fun aFailedSendOffersToRetry() {
        val new = fillUpToSummary()
        // Counted before the server stops, so the check below can show that the failed send stored
        // nothing.
        val before = StandInServer.state().reimbursementsOf(1001).size
        StandInServer.stop()
        find<View>(new, R.id.reimbursement_resumen_btn_continue).performClick()
        assertTrue(AppRun.waitUntil { shown(new) is NotSentReimbursementFragment })
        AppRun.startServer()
        // The count is unchanged, so the send that failed left no reimbursement in the server's
        // state.
        assertEquals(before, StandInServer.state().reimbursementsOf(1001).size)
    }

    @Test
    fun aFailedLoadOfTheRequirementsLetsTheTypeBeSentAgain() {
        val new = upToType()
        // Found while the server is still up, so the click below is the request that fails.
        val button = find<View>(new, R.id.btn_continue)
        StandInServer.stop()
        button.performClick()
        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        AppRun.startServer()
        // After the error dialog the button must become enabled again, so the type can be sent
        // once more, and the screen must stay on the type choice.
        assertTrue("the button still loads", AppRun.waitUntil { button.isEnabled })
        assertTrue(shown(new) is ReimbursementTypeFragment)
    }

    @Test
    fun turningTheDeviceAfterThePassengerKeepsTheScreenOpen() {
        // Pedro's draft puts an entry in the drafts list that the turned screen is handed again.
        val pedro = JsonParser.parseString("{\"BaseRequirements\": {\"Login\": {\"CountryCode\": 540, \"DocumentNumber\": \"45222333\"}}}")
        StandInServer.state().saveDraft(1001, null, "Expense", null, pedro.asJsonObject)
        val controller = startNew()
        clickRow(find(controller.get(), R.id.miscompanieros_listado), "Ana", R.id.homeperfil_tvNombrePerfil)
        assertTrue(AppRun.waitUntil { shown(controller.get()) is CasesFragment })
        // recreate() destroys and rebuilds the activity as a turn of the device would; the rebuilt
        // activity must not be finishing and must have a fragment in its container.
        val turned = controller.recreate().get()
        assertTrue(!turned.isFinishing && shown(turned) != null)
    }

    companion object {
        /** Home → history → reimbursements → "new" in the list's menu. */
        fun openNew(): AtvReintegros = startNew().get()

        /**
         * Returns the controller rather than the activity, so a test can recreate it; openNew
         * takes only its activity.
         */
        fun startNew(): ActivityController<AtvReintegros> {
            val history: AtvHistory = HistoryRun.openHistory(R.id.mihistorial_btnReintegros)
            // Waiting for "3001" makes sure the list has loaded before its toolbar menu is used.
            HistoryRun.assertShows(history, "3001")
            history.findViewById<ACToolbarTransparente>(R.id.toolbartransparente).getActionView().performClick()
            shadowOf(HistoryRun.app).latestPopupWindow.contentView.findViewById<View>(R.id.menu_misreintegros_nuevo).performClick()
            return nextController(history, AtvReintegros::class.java)
        }

        /** Ana as passenger, her case AR-2026-0102 (or [case]), medical expenses: the expenses screen. */
        fun upToExpenses(case: String = "AR-2026-0102"): AtvReintegros {
            val new = upToType(case)
            find<View>(new, R.id.btn_continue).performClick()
            assertTrue(AppRun.waitUntil { shown(new) is ExpenseConceptsFragment })
            return new
        }

        /** ... up to the type, picked. */
        fun upToType(case: String = "AR-2026-0102"): AtvReintegros {
            val new = openNew()
            // The passenger is chosen by tapping the name text in the row of the companions list
            // that contains "Ana".
            clickRow(find(new, R.id.miscompanieros_listado), "Ana", R.id.homeperfil_tvNombrePerfil)
            assertTrue(AppRun.waitUntil { shown(new) is CasesFragment })
            // Button id 0: the case row itself is tapped, matched by its case id.
            clickRow(find(new, R.id.miac_miscasos_recyclerview), case, 0)
            assertTrue(AppRun.waitUntil { shown(new) is ReimbursementTypeFragment })
            // Only picks the type; callers press continue themselves, and that press loads the
            // type's requirements.
            pick(find(new, R.id.reimbursementTypes_options), "Gastos médicos")
            return new
        }

        /** ... an expense with its receipt read, the documents, the bank data: the summary. */
        fun fillUpToSummary(case: String = "AR-2026-0102"): AtvReintegros {
            val new = upToExpenses(case)
            find<View>(new, R.id.reimbursement_expences_add_buton).performClick()
            assertTrue(AppRun.waitUntil { shown(new) is SpendingConceptFragment })
            attach(new, R.id.reimbursement_expence_facturas, receipt(new))
            // The amount is filled in by the receipt reading of the attached file, and must show
            // "1234.5".
            assertTrue(AppRun.waitUntil { find<EditText>(new, R.id.reimbursement_expence_importe).text.toString() == "1234.5" })
            pick(find(new, R.id.reimbursement_expence_conceptos), "Medicamentos")
            pick(find(new, R.id.reimbursement_expence_country), "Spain")
            pick(find(new, R.id.reimbursement_expence_moneda), "Euro")
            find<View>(new, R.id.reimbursement_expence_btn_continue).performClick()
            // Continuing from one expense returns to the expenses list, whose own continue button
            // leads on to the documents.
            assertTrue(AppRun.waitUntil { shown(new) is ExpenseConceptsFragment })
            find<View>(new, R.id.reimbursement_expences_btn_continue).performClick()

            assertTrue(AppRun.waitUntil { shown(new) is RequiredDocumentsFragment })
            attachAll(new, "informe.pdf")
            find<View>(new, R.id.reimbursement_document_btn_continue).performClick()
            assertTrue(AppRun.waitUntil { shown(new) is DocumentsFragment })
            attachAll(new, "dni.pdf")
            find<View>(new, R.id.reimbursement_document_btn_continue).performClick()

            assertTrue(AppRun.waitUntil { shown(new) is BankDetailsFragment })
            // The bank fields are found by their exact hint text through HistoryRun.type.
            type(new, "CBU de 22 dígitos", "0720001420000012345678")
            type(new, "CUIT/CUIL del titular", "27301112225")
            find<View>(new, R.id.reimbursement_account_btn_continue).performClick()
            assertTrue(AppRun.waitUntil { shown(new) is ReimbursementDetailsFragment })
            return new
        }

        /**
         * Written again into the cache directory on each call, replacing any earlier file; its
         * "1234,50" total is what the amount check expects to see as 1234.5.
         */
        fun receipt(activity: Activity) = File(activity.cacheDir, "factura.pdf").apply {
            writeText("Proveedor: Farmacia Central\nFecha: 02-12-2026\nTotal: 1234,50\n")
        }

        private fun attachAll(activity: Activity, name: String) {
            // Waits for any files input on screen, then attaches only to the inputs inside the
            // shown fragment's view; the wait's result is ignored.
            AppRun.waitUntil { views(activity.window.decorView).any { it is ACInputFiles } }
            for (input in views(shown(activity as AtvReintegros)!!.requireView()).filterIsInstance<ACInputFiles>()) {
                // Each attached file holds just its own name as content.
                attach(activity, input, File(activity.cacheDir, name).apply { writeText(name) })
            }
        }
    }
}
