/*
 * Checks the cases part of the history for the user signed in by HistoryRun.signInAna. It covers
 * the group's cases listed by member with the newest first, one case's detail screen, and how
 * AtvMisCasos behaves for a case outside the group or for no case at all. Screens are opened and
 * read through the HistoryRun and AppRun helpers.
 */
package com.zenneto.zenneto.reimbursement

import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.miassistcard.history.miscasos.AtvMisCasos
import com.zenneto.zenneto.reimbursement.HistoryRun.assertShows
import com.zenneto.zenneto.reimbursement.HistoryRun.clickRow
import com.zenneto.zenneto.reimbursement.HistoryRun.find
import com.zenneto.zenneto.reimbursement.HistoryRun.next
import com.zenneto.zenneto.reimbursement.HistoryRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My cases, every member of the travel group by type, and a case's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class CasesTest {

    // Compose's infinite loaders (the splash's) run on the rule's test clock, not on every frame.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = HistoryRun.signInAna()

    @Test
    fun casesOfTheGroupAreListedByMemberAndOpenTheirDetail() {
        // Opens the history through the mihistorial_btnAsistencias button.
        val history = HistoryRun.openHistory(R.id.mihistorial_btnAsistencias)
        val list = find<RecyclerView>(history, R.id.miac_miscasos_recyclerview)
        assertShows(history, "Ana García", "Pedro García", "AR-2026-0101", "AR-2026-0102", "AR-2026-0103")
        val shown = texts(history)
        // the newest of Ana's cases first, then her companion's
        assertTrue(shown.toString(), shown.indexOf("AR-2026-0102") < shown.indexOf("AR-2026-0101"))
        assertTrue(shown.toString(), shown.indexOf("AR-2026-0101") < shown.indexOf("Pedro García"))
        // The type label is read from resources, so the check follows the app's strings.
        assertTrue(shown.toString(), history.getString(R.string.AC_MISASISTENCIAS_TIPO_EQUIPAJE) in shown)
        // the closed case reads closed
        val closed = (0 until list.childCount).map { list.getChildAt(it) }.first { "AR-2026-0101" in AppRun.texts(it) }
        assertTrue(AppRun.texts(closed).toString(), history.getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_CERRADO) in AppRun.texts(closed))

        // Clicks item_case_action in the row holding AR-2026-0103, and next then expects an
        // AtvMisCasos to have been started.
        clickRow(list, "AR-2026-0103", R.id.item_case_action)
        val detail = next(history, AtvMisCasos::class.java)
        // Texts are matched exactly, so the space before the comma in the place must stay as the
        // screen writes it.
        assertShows(detail, "Pedro García", "AR-2026-0103", "Esguince de tobillo", "Sevilla , España",
            detail.getString(R.string.AC_MISASISTENCIAS_TIPO_MEDICO), detail.getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_ENCURSO))
    }

    @Test
    fun aCaseOutsideTheGroupShowsTheLoadError() {
        val history = HistoryRun.openHistory(R.id.mihistorial_btnAsistencias)
        assertShows(history, "AR-2026-0101")
        val detail = org.robolectric.Robolectric.buildActivity(AtvMisCasos::class.java,
            AtvMisCasos.createIntent(history, "XX-0000", null, null, 42, "")).setup().get()
        // The load error arrives as an AlertDialog, so the test waits for one and then reads the
        // texts of its window.
        assertTrue(AppRun.waitUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null })
        assertTrue(detail.getString(R.string.dialog_loading_toast_error) in AppRun.texts(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().window!!.decorView))
    }

    @Test
    fun withoutACaseTheDetailOpensTheHistoryAndCloses() {
        val history = HistoryRun.openHistory(R.id.mihistorial_btnAsistencias)
        val detail = org.robolectric.Robolectric.buildActivity(AtvMisCasos::class.java,
            AtvMisCasos.createIntent(history, null, null, null, 42, null)).setup().get()
        assertEquals(AtvHistory::class.java.name, org.robolectric.Shadows.shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(detail.isFinishing)
    }
}
