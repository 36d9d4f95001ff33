/*
 * Checks the reimbursements history and the adding of an expense to an existing reimbursement.
 * openDetail walks to the list, lets the caller check it, taps the row of one benefit id, and
 * waits until the detail's expenses list has an adapter. The companion's attach, pick and
 * confirmDialog act on the app's own widgets as a user would and are shared with
 * NewReimbursementTest and DraftsTest. attach goes through the files input's button and a chooser
 * dialog, then feeds back the picker's answer. The added expense is finally read back from
 * StandInServer's state.
 */
package com.zenneto.zenneto.reimbursement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReintegroDetailFragment
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReintegroDetailFragment2
import com.zenneto.zenneto.reimbursement.HistoryRun.assertShows
import com.zenneto.zenneto.reimbursement.HistoryRun.clickRow
import com.zenneto.zenneto.reimbursement.HistoryRun.find
import com.zenneto.zenneto.reimbursement.HistoryRun.shown
import com.zenneto.zenneto.reimbursement.HistoryRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** My reimbursements, a reimbursement's detail, and an expense added to it with the receipt read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class ReimbursementsTest {

    // Compose's infinite loaders (the splash's) run on the rule's test clock, not on every frame.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = HistoryRun.signInAna()

    @Test
    fun reimbursementsOfTheGroupAndTheDetailOfOne() {
        // The list is checked inside the callback, before a row is tapped, because the detail then
        // replaces it in the same activity.
        val history = openDetail("3001") {
            assertShows(it, "Ana García", "Pedro García", "3001", "3002", "3003", "Resuelta", "En análisis")
        }
        assertShows(history, "Ana García", "3001", "AR-2026-0101", "Gastos médicos", "Documentación faltante", "Consulta médica", "EUR 80,50")
        // the backend asks for documents and bank data: both buttons show
        assertEquals(history.getString(R.string.AC_MISREINTEGROS_ACTUALIZAR_DATOSBANCO_DOCUMENTOS),
            find<android.widget.TextView>(history, R.id.reimbursement_detail_update_text).text.toString())
        // The bank-data update button and the add-expense button must both be visible.
        assertTrue(find<View>(history, R.id.reimbursement_detail_update_button_bank).isShown)
        assertTrue(find<View>(history, R.id.reimbursement_detail_add_buton).isShown)
    }

    @Test
    fun anExpenseIsAddedWithItsReceiptRead() {
        val history = openDetail("3001")
        find<View>(history, R.id.reimbursement_detail_add_buton).performClick()
        assertTrue(AppRun.waitUntil { shown(history) is SpendingConceptFragment })

        // Two days before the day the test runs, formatted dd-MM-yyyy; run on 10-03, for example,
        // the receipt reads 08-03 of the same year.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.time)
        val receipt = File(history.cacheDir, "factura.pdf").apply {
            writeText("Farmacia Central\nProveedor: Farmacia Central\nFecha: $date\nTotal: 1234,50\n")
        }
        attach(history, R.id.reimbursement_expence_facturas, receipt)
        // the receipt reading fills the amount and the date
        assertTrue(AppRun.waitUntil { find<EditText>(history, R.id.reimbursement_expence_importe).text.toString() == "1234.5" })
        // The date field must hold exactly the receipt's date string.
        assertEquals(date, find<EditText>(history, R.id.reimbursement_expence_fecha).text.toString())

        pick(find(history, R.id.reimbursement_expence_conceptos), "Medicamentos")
        pick(find(history, R.id.reimbursement_expence_country), "Spain")
        pick(find(history, R.id.reimbursement_expence_moneda), "Euro")
        find<View>(history, R.id.reimbursement_expence_btn_continue).performClick()
        // Sending the expense asks for confirmation first.
        confirmDialog()

        assertTrue(AppRun.waitUntil { shown(history) is ReintegroDetailFragment2 })
        // Reimbursement 3001 is expected to hold two concepts after this, with the new one second,
        // at index 1.
        val concepts = StandInServer.state().reimbursement(1001, 3001).concepts
        assertEquals(2, concepts.size())
        val added = concepts[1].asJsonObject
        assertEquals(1234.5, added["amount"].asDouble, 0.001)
        assertEquals("Medicamentos", added["description"].asString)
        assertEquals("EUR", added["currency"].asString)
        // Picking "Spain" must be sent as country code 600, and "Euro" as "EUR".
        assertEquals(600, added["countryCode"].asInt)
    }

    @Test
    fun anUnreadableReceiptLeavesTheAmountToTheUser() {
        val history = openDetail("3001")
        find<View>(history, R.id.reimbursement_detail_add_buton).performClick()
        assertTrue(AppRun.waitUntil { shown(history) is SpendingConceptFragment })
        attach(history, R.id.reimbursement_expence_facturas, File(history.cacheDir, "foto.pdf").apply { writeText("sin datos") })
        // When the reading fails, the amount layout is shown for manual entry and the field stays
        // empty.
        assertTrue(AppRun.waitUntil { find<View>(history, R.id.reimbursement_expence_importe_layout).isShown })
        assertEquals("", find<EditText>(history, R.id.reimbursement_expence_importe).text.toString())
        // The request log must hold the receipt-reading call, answered with 422.
        assertTrue(StandInServer.state().requests().any { it.contains("ExtractDataRecipe -> 422") })
    }

    /** Home → history → reimbursements → the row of [benefitId] → its detail, loaded. */
    private fun openDetail(benefitId: String, onList: (AtvHistory) -> Unit = {}): AtvHistory {
        val history = HistoryRun.openHistory(R.id.mihistorial_btnReintegros)
        onList(history)
        clickRow(find(history, R.id.miac_misreintegros_recyclerview), benefitId, R.id.item_reimbursement_action)
        assertTrue(AppRun.waitUntil { shown(history) is ReintegroDetailFragment })
        // An adapter on the expenses list is taken as the sign that the detail has loaded.
        assertTrue(AppRun.waitUntil { history.findViewById<RecyclerView>(R.id.reimbursement_expences_recyclerView).adapter != null })
        return history
    }

    companion object {
        /** The user attaches [file] as a PDF to the files input [input]: its add button, "document", the picker's answer. */
        fun attach(activity: Activity, input: Int, file: File) = attach(activity, find<View>(activity, input), file)

        fun attach(activity: Activity, input: View, file: File) {
            // The first tap opens the chooser dialog; its document option then starts a
            // get-content request for a result.
            input.findViewById<View>(R.id.inputfiles_add_button).performClick()
            val sheet = ShadowAlertDialog.getLatestAlertDialog()
            sheet.findViewById<View>(R.id.dialog_inputfile_btn_document).performClick()
            // Robolectric records the started-for-result intent; the assertion below checks that
            // it is a content picker.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // The predicate is never true, so this waits a fixed 300 ms for the attachment to be
            // handled.
            AppRun.waitUntil(300) { false }
        }

        /** The user picks the option shown as [label] from the dropdown [input]; a searched list (countries) is typed into first. */
        fun pick(input: AutoCompleteTextView, label: String) {
            // Finds the adapter position whose item's toString equals label exactly; gives null
            // while there is no adapter or no such item.
            val match = { (0 until (input.adapter?.count ?: 0)).firstOrNull { label == input.adapter.getItem(it).toString() } }
            // Waits one second for the option. If it does not appear, the first three letters are
            // typed and the adapter filtered, since searched lists show only matches; for "Spain"
            // that is "Spa".
            if (!AppRun.waitUntil(1_000) { match() != null }) {
                input.setText(label.take(3))
                (input.adapter as Filterable).filter.filter(label.take(3))
            }
            assertTrue("no option $label", AppRun.waitUntil { match() != null })
            // Calls the listener directly with the matched position; the parent and view are null
            // and the id is 0, so only the position carries the choice.
            input.onItemClickListener.onItemClick(null, null, match()!!, 0L)
        }

        /** Accepts the two-button dialog on screen. */
        fun confirmDialog() {
            // Waits for a dialog that has an accept button, then taps that button.
            assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<View>(R.id.dialog_btnAccept) != null })
            ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.dialog_btnAccept).performClick()
        }
    }
}
