/*
 * Hosts the history screens for cases and reimbursements and acts as the shared controller their
 * fragments call back into through the implemented interfaces. onCreate reads the destination and
 * case id from the launch intent and shows the matching first fragment. loadStep fetches
 * documents, bank account and detail for one reimbursement in parallel and stores the spending
 * concepts, currencies and analysis flag from its config. saveSpending keeps the built spending
 * body in state, which loadStatus later resends while it counts attempts against the configured
 * retry limit. Every pending request is kept in a field so onDestroy can cancel it.
 */
package com.zenneto.zenneto.miassistcard.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.DataRecipeResponse
import com.zenneto.zenneto.api.model.LeerReintegroDetailInfo
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.miassistcard.clienteunico.AttachmentUploadView
import com.zenneto.zenneto.miassistcard.clienteunico.CaseNavigator
import com.zenneto.zenneto.miassistcard.clienteunico.StatusLoaderView
import com.zenneto.zenneto.miassistcard.clienteunico.UpdateStepsView
import com.zenneto.zenneto.miassistcard.clienteunico.UpdateStepsView.UpdateType
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseListFragment
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReintegroDetailFragment2
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReintegroFragment
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReimbursementListFragment
import com.zenneto.zenneto.reimbursement.SpendingConceptFragment
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.reimbursement.model.createreimbursement.SpendingBody
import com.zenneto.zenneto.reimbursement.model.requeriments.Currency
import com.zenneto.zenneto.reimbursement.model.requeriments.SpendingConcept
import com.zenneto.zenneto.reimbursement.service.ReimbursementService
import com.zenneto.zenneto.utiles.AttachmentPicker
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.InputFilesCallback
import retrofit2.Call
import java.io.File

class AtvHistory : BaseACActivity(), UpdateStepsView, AttachmentUploadView, CaseNavigator, StatusLoaderView, InputFilesCallback {

    enum class HistoryDestination {
        MISASISTENCIAS,
        MISREINTEGROS,
        MIHISTORIAL

    }

    private lateinit var inputFilesHelper: AttachmentPicker
    /**
     * Each request handle is replaced by the next call of the same kind, so onDestroy only cancels
     * the latest one of each.
     */
    private var documentsCall: Call<*>? = null
    private var bankAccountCall: Call<*>? = null
    private var detailCall: Call<*>? = null
    private var spendingCall: Call<*>? = null


    /**
     * Set by loadStep and reused by requestSpendingCheck, so a step must be loaded before a
     * spending is sent.
     */
    private var reimbursementId = 0
    private var maxCreateRetries = 0
    /**
     * Stays 0 until loadStatus first runs, which lets requestSpendingCheck tell a first save apart
     * from a retry.
     */
    private var attemptCount = 0
    /**
     * Assigned only in saveSpending's confirm handler, so loadStatus before a confirmed save
     * throws on access.
     */
    private lateinit var spendingBody: SpendingBody

    /**
     * Requires the MOTIVO extra that both builder functions set; a missing extra fails the
     * non-null cast.
     */
    private fun getMotive() = intent.getSerializableExtra("MOTIVO") as HistoryDestination


    /**
     * Empty until the detail response of loadStep supplies a config.
     */
    private var spendingConcepts: List<SpendingConcept> = listOf()
    private var currencies: List<Currency> = listOf()
    private var analyzeRecipeIa: Boolean? = false

    override fun getAttachments() = spendingConcepts

    override fun getCategories() = currencies

    override fun close() {
        // The GO-HOME flag travels back to the caller in the result intent.
        intent.putExtra("GO-HOME", true)
        setResult(RESULT_OK, intent)
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun getContainerId() = R.id.main_frgcontainer
    override fun getInputFilesHelper() = inputFilesHelper

    /**
     * The handler receives the detail (null if that request failed) and one combined update type;
     * it runs once, from whichever of the three callbacks finishes last.
     */
    override fun loadStep(step: Int, handler: (details: LeerReintegroDetailInfo?, UpdateType) -> Unit)  {
        reimbursementId = step
        var documentsFinished = false
        var bankAccountFinished = false
        var detailsFinished = false
        var stateUpdate: UpdateType = UpdateType.NONE
        var details: LeerReintegroDetailInfo? = null

        // The three requests run in parallel; the handler is called once all of them have answered.
        documentsCall = MyACApiClient.getReimbursementUpdateDocument(this, step.toLong()) {
            if (it?.documents != null && it.documents!!.isNotEmpty()) {
                documentsFinished = true
                // Merges with the bank result: if the bank answer came first as UPDATE_BANKACOUNT,
                // the result becomes UPDATE_BANKACOUNT_DOCUMENTS; any other state is kept.
                stateUpdate = when (stateUpdate) {
                    UpdateType.NONE -> UpdateType.UPDATE_DOCUMENTS

                    UpdateType.UPDATE_BANKACOUNT -> UpdateType.UPDATE_BANKACOUNT_DOCUMENTS

                    else -> stateUpdate

                }
            } else {
                // An empty or failed answer still counts as finished so the handler is not
                // blocked.
                documentsFinished = true
            }
            if (documentsFinished && bankAccountFinished && detailsFinished) {
                handler(details, stateUpdate)
            }
        }

        bankAccountCall = MyACApiClient.getReimbursementUpdateBankAccount(this, step.toLong()) {
            if (it?.reimbursementPayment?.paymentInfo != null && it.reimbursementPayment!!.paymentInfo!!.isNotEmpty()) {
                bankAccountFinished = true
                // Mirror of the documents merge, so either arrival order with both non-empty
                // yields UPDATE_BANKACOUNT_DOCUMENTS.
                stateUpdate = when (stateUpdate) {
                    UpdateType.NONE -> UpdateType.UPDATE_BANKACOUNT

                    UpdateType.UPDATE_DOCUMENTS -> UpdateType.UPDATE_BANKACOUNT_DOCUMENTS

                    else -> stateUpdate

                }
            } else {
                bankAccountFinished = true
            }
            if (bankAccountFinished && documentsFinished && detailsFinished) {
                handler(details, stateUpdate)
            }
        }

        detailCall = MyACApiClient.getReimbursementDetail(this, step.toLong()) { detailInfo ->
            detailsFinished = true
            if (detailInfo != null) {
                details = detailInfo
                // Without a config the earlier concepts, currencies and analysis flag stay as they
                // were.
                detailInfo.config?.let {
                    this.spendingConcepts = it.spendingConcepts
                    this.currencies = it.currencies
                    this.analyzeRecipeIa = it.analizeRecipeIa
                }
            }
            // detailsFinished was just set, so only the other two flags need checking here.
            if (bankAccountFinished && documentsFinished) {
                handler(details, stateUpdate)
            }
        }
    }

    private fun openScreen(destination: HistoryDestination, gemsCase: String) {
        val fragment = when (destination) {
            HistoryDestination.MISASISTENCIAS -> CaseListFragment.newInstance(gemsCase)
            HistoryDestination.MISREINTEGROS -> ReimbursementListFragment.newInstance()
            HistoryDestination.MIHISTORIAL -> HomeFragment.create()

        }
        // Passes false, unlike the other showFragment calls in these files, which pass true.
        showFragment(fragment, false, SlideDirection.ENTRAR_DERECHA)
    }

    override fun getSpending() = null

    override fun loadStatus(updateHandler: (retry: Boolean, retries: Int) -> Unit) {
        // Incremented before the request, so with the default limit of 2 the first retry reports 1
        // remaining and the second reports 0.
        attemptCount++
        requestSpendingCheck { callWasSuccessful ->
            updateHandler(callWasSuccessful, maxCreateRetries - attemptCount)
        }
    }

    private fun requestSpendingCheck(updateHandler: (actionCompleted: Boolean) -> Unit) {
        // Sends the stored spendingBody for the current reimbursementId; success moves on to the
        // detail screen.
        spendingCall = MyACApiClient.addReimbursementSpending(this, reimbursementId, spendingBody) { isSuccessful ->
            if (isSuccessful) {
                updateHandler(true)
                showFragment(ReintegroDetailFragment2.create(), true, SlideDirection.ENTRAR_DERECHA)
            } else {
                updateHandler(false)
                // Only a failed first save, before any loadStatus retry, opens ReintegroFragment;
                // failed retries just report false.
                if (attemptCount == 0) {
                    showFragment(ReintegroFragment.create(), true, SlideDirection.ENTRAR_DERECHA)
                }

            }
        }
    }

    override fun saveSpending(value: Spending, onResultReceived: (Boolean) -> Unit) {
        DialogHelper.showTwoButtonDialogFromResources(this,
            R.string.AC_MISREINTEGROS_GASTO_CONFIRMAR_AGREGAR_TITULO,
            R.string.AC_MISREINTEGROS_GASTO_CONFIRMAR_AGREGAR_MENSAJE,
            R.string.AC_ALERT_CONFIRMA_ELIMINAR,
            R.string.AC_MISREINTEGROS_BORRADORES_BOTON_CANCELAR,
            onClickPositive = { _ ->
                spendingBody = ReimbursementService.toSpendingBody(this, value)
                requestSpendingCheck(onResultReceived)
            },
            onClickNegative = { _ ->
                onResultReceived(false)
            })?.show()
    }

    override fun navigateNext() {
        handleBackPress()
    }

    override fun finishSteps() {
        showFragment(SpendingConceptFragment.newInstance(), true, SlideDirection.ENTRAR_DERECHA)
    }

    override fun uploadFile(value: File, onFileUploaded: (DataRecipeResponse?) -> Unit) {
        // The receipt is only analyzed when the reimbursement config enables it.
        if (analyzeRecipeIa == true) {
            // Runs on a new thread so file compression and Base64 encoding stay off the main
            // thread.
            Thread {
                val filePath = value.path
                // PDFs are encoded unchanged (extension checked case-insensitively); other files
                // go through compressPhotoIfLarge first.
                val base64Image = if (filePath.endsWith(".pdf", true)) {
                    ReimbursementService.encodeFileBase64(filePath)
                } else {
                    val image = ReimbursementService.compressPhotoIfLarge(this, filePath)
                    ReimbursementService.encodeFileBase64(image)
                }

                MyACApiClient.getDataRecipe(this, base64Image) { data ->
                    onFileUploaded(data)
                }
            }.start()
        } else {
            // With analysis off, the callback still runs, with null data.
            onFileUploaded(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layoutgris)
        inputFilesHelper = AttachmentPicker(this)
        // Falls back to 2 retries when the config store has no value.
        maxCreateRetries = ConfigStore.getInteger(this, "CreateCaseMaxRetries") ?: 2
        // A missing case id becomes an empty string before reaching CaseListFragment.
        openScreen(getMotive(), intent.getStringExtra("GEMSCASEID") ?: "")
    }

    override fun onDestroy() {
        // Cancels whatever requests are still pending so they end with the activity.
        documentsCall?.let { it.cancelIfActive() }
        bankAccountCall?.let { it.cancelIfActive() }
        detailCall?.let { it.cancelIfActive() }
        spendingCall?.let { it.cancelIfActive() }
        super.onDestroy()
    }

    companion object {

        /**
         * Passes an empty case id, the same value onCreate substitutes when none is present.
         */
        fun buildIntent(ctx: Context, motivo: HistoryDestination): Intent {
            val intent = Intent(ctx, AtvHistory::class.java)
            intent.putExtra("MOTIVO", motivo)
            intent.putExtra("GEMSCASEID", "")
            return intent
        }

        fun buildIntentWithCase(ctx: Context, motivo: HistoryDestination, nroCaso: String): Intent {
            val intent = Intent(ctx, AtvHistory::class.java)
            intent.putExtra("MOTIVO", motivo)
            intent.putExtra("GEMSCASEID", nroCaso)
            return intent
        }
    }
}
