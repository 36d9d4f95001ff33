package com.zenneto.zenneto.reimbursement

import android.view.View
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReintegroDetailFragment
import com.zenneto.zenneto.reimbursement.HistoryRun.clickRow
import com.zenneto.zenneto.reimbursement.HistoryRun.find
import com.zenneto.zenneto.reimbursement.HistoryRun.next
import com.zenneto.zenneto.reimbursement.HistoryRun.shown
import com.zenneto.zenneto.reimbursement.HistoryRun.type
import com.zenneto.zenneto.reimbursement.HistoryRun.views
import com.zenneto.zenneto.reimbursement.ReimbursementsTest.Companion.attach
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.reimbursement.update.UpdateBankAccountFragment
import com.zenneto.zenneto.reimbursement.update.UpdateSuccessFragment
import com.zenneto.zenneto.utiles.ACInputFiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** A reimbursement's documents or bank account updated, from its detail and from the notification asking for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class UpdateTest {

    // Compose's infinite loaders (the splash's) run on the rule's test clock, not on every frame.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = HistoryRun.signInAna()

    /**
     * This is a getter, not a stored value, so each read asks the state again and checks made
     * after a click see the reimbursement as it is at that moment. State.reimbursement gives null
     * when 3001 is not in customer 1001's group, and the property reads below would then fail with
     * a null-pointer exception.
     */
    private val reimbursement get() = StandInServer.state().reimbursement(1001, 3001)

    @Test
    fun documentsAskedForAreSentFromTheDetail() {
        val history = HistoryRun.openHistory(R.id.mihistorial_btnReintegros)
        clickRow(find(history, R.id.miac_misreintegros_recyclerview), "3001", R.id.item_reimbursement_action)
        // The update button lives in the detail fragment's view, so the detail has to be shown
        // before the button can be looked up.
        assertTrue(AppRun.waitUntil { shown(history) is ReintegroDetailFragment })
        find<View>(history, R.id.reimbursement_detail_update_button_document).performClick()
        val update = next(history, AtvReintegroModificar::class.java)

        HistoryRun.assertShows(update, "Informe médico firmado")
        // single() fails the test unless exactly one file input is on screen, so a reimbursement
        // asking for two documents would need this step changed.
        val input = views(update.window.decorView).filterIsInstance<ACInputFiles>().single()
        // The file needs some content, because the check below wants document 21 back with a
        // non-empty contentFileBase64.
        attach(update, input, File(update.cacheDir, "informe.pdf").apply { writeText("Informe médico firmado") })
        find<View>(update, R.id.reimbursement_document_btn_continue).performClick()

        assertTrue(AppRun.waitUntil { shown(update) is UpdateSuccessFragment })
        // size() is the JsonArray's; zero means the server no longer asks for any document.
        assertEquals(0, reimbursement.documentsToUpdate.size())
        assertTrue(reimbursement.documents.any { it.asJsonObject["id"].asInt == 21 && it.asJsonObject["contentFileBase64"].asString.isNotEmpty() })
    }

    @Test
    fun bankAccountIsUpdatedFromTheNotification() {
        val update = openBankUpdateFromNotification()
        type(update, "CBU de 22 dígitos", "0720001420000012345678")
        find<View>(update, R.id.reimbursement_account_btn_continue).performClick()

        assertTrue(AppRun.waitUntil { shown(update) is UpdateSuccessFragment })
        assertEquals(0, reimbursement.paymentToUpdate.size())
        // The message passed to assertTrue is the whole paymentInfo, so a failure shows what was
        // stored in place of the typed CBU.
        assertTrue(reimbursement.paymentInfo.toString(), "0720001420000012345678" in reimbursement.paymentInfo.toString())
    }

    @Test
    fun aRejectedBankAccountIsToldAndNotSent() {
        val update = openBankUpdateFromNotification()
        // right check digits, but no such bank: the backend's check refuses it
        type(update, "CBU de 22 dígitos", "9990001820000012345678")
        find<View>(update, R.id.reimbursement_account_btn_continue).performClick()

        // The refusal shows as an alert dialog rather than a new fragment, so the test waits on
        // the latest dialog Robolectric recorded.
        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(update.getString(R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_TITULO) in AppRun.texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.dialog_btnCancel).performClick()
        // A condition that never holds makes waitUntil use up its whole wait, so anything the
        // cancel might start has had time to appear before the shown fragment is checked.
        AppRun.waitUntil(500) { false }
        assertTrue(shown(update) is UpdateBankAccountFragment)
        // Both asked-for fields remain, so the refused account changed nothing on the server.
        assertEquals(2, reimbursement.paymentToUpdate.size())
    }

    @Test
    fun anEmptyRequiredBankFieldKeepsTheFormFromGoingOn() {
        val update = openBankUpdateFromNotification()
        type(update, "CBU de 22 dígitos", "")
        // With the CBU field empty, the continue button stays disabled, so the form cannot be sent
        // at all.
        assertFalse(find<View>(update, R.id.reimbursement_account_btn_continue).isEnabled)
        assertEquals(2, reimbursement.paymentToUpdate.size())
    }

    /** The push's notification, listed under Notifications: tapping it opens the bank data asked for. */
    private fun openBankUpdateFromNotification(): AtvReintegroModificar {
        // addNotification gives the notification a fresh id and a send date of now, so
        // notificationsOf, which sorts newest first, lists it at the top. Its caseId ties it to
        // reimbursement 3001, the one the tests check.
        StandInServer.state().addNotification(1001, "RB-PAYMENT", "Datos bancarios", "Completá tus datos bancarios").caseId = "3001"
        val home = HistoryRun.openHome(1)
        // the row tells what the notification asks for
        clickRow(find(home, R.id.misnotificaciones_recyclerview), ConfigCache.getString2(home, "AC_NOTIFICACIONES_MENSAJE_MISSINGBANK"), 0)
        val update = next(home, AtvReintegroModificar::class.java)
        // The bank fragment has to be on screen before the callers type into its CBU field.
        assertTrue(AppRun.waitUntil { shown(update) is UpdateBankAccountFragment })
        return update
    }
}
