/*
 * Follows one reimbursement draft from start to end. NewReimbursementTest.upToExpenses fills the
 * flow up to the expenses screen, and the exit dialog's second option saves the draft.
 * StandInServer's state is then read to check that the draft was stored with its step. The
 * history's reimbursements screen opens its drafts list from the toolbar menu, resumes the draft
 * into AtvReintegros, and deletes it after a confirm dialog, checking both the server state and
 * the list.
 */
package com.zenneto.zenneto.reimbursement

import android.view.View
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.reimbursement.HistoryRun.assertShows
import com.zenneto.zenneto.reimbursement.HistoryRun.clickRow
import com.zenneto.zenneto.reimbursement.HistoryRun.find
import com.zenneto.zenneto.reimbursement.HistoryRun.next
import com.zenneto.zenneto.reimbursement.HistoryRun.shown
import com.zenneto.zenneto.reimbursement.ReimbursementsTest.Companion.confirmDialog
import com.zenneto.zenneto.utiles.ACToolbarTransparente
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

/** Drafts: a new reimbursement saved as a draft on leaving, listed, resumed and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class DraftsTest {

    // Compose's infinite loaders (the splash's) run on the rule's test clock, not on every frame.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = HistoryRun.signInAna()

    @Test
    fun aDraftIsSavedListedResumedAndDeleted() {
        val new = NewReimbursementTest.upToExpenses()
        find<View>(new, R.id.reimbursement_btn_salir).performClick()
        // Leaving asks through a dialog; its second option is the one that saves the draft and
        // returns to SelfServiceFragment.
        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<View>(R.id.dialog_btnOption2) != null })
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.dialog_btnOption2).performClick()
        assertTrue(AppRun.waitUntil { shown(new) is SelfServiceFragment })
        // single() fails if the save stored no draft, or more than one, for customer 1001;
        // savedInStep records that the draft was left on the expenses step.
        val draft = StandInServer.state().draftsOf(1001).single()
        assertEquals("Expense", draft.savedInStep)

        val history = HistoryRun.openHistory(R.id.mihistorial_btnReintegros)
        assertShows(history, "3001")
        // The toolbar's action view opens a popup menu; Robolectric keeps the latest popup window,
        // so its drafts entry can be clicked.
        history.findViewById<ACToolbarTransparente>(R.id.toolbartransparente).getActionView().performClick()
        shadowOf(HistoryRun.app).latestPopupWindow.contentView.findViewById<View>(R.id.menu_misreintegros_borradores).performClick()
        val list = find<androidx.recyclerview.widget.RecyclerView>(history, R.id.miac_misborradores_recyclerview)
        assertShows(history, "Ana García")

        clickRow(list, "Ana", R.id.item_draft_btn_edit)
        // Editing starts a new AtvReintegros, which is expected to open on the summary rather than
        // on the step the draft was saved in.
        val resumed = next(history, AtvReintegros::class.java)
        assertTrue(AppRun.waitUntil { shown(resumed) is ReimbursementSummaryFragment })
        assertShows(resumed, "AR-2026-0102", "Gastos médicos")

        // The history activity is still alive under the resumed one, so the same list is clicked
        // again, this time on the delete button.
        clickRow(list, "Ana", R.id.item_draft_btn_delete)
        confirmDialog()
        assertTrue(AppRun.waitUntil { StandInServer.state().draftsOf(1001).isEmpty() })
        // With its only draft gone, the drafts list stops being shown.
        assertTrue(AppRun.waitUntil { !list.isShown })
    }
}
