/*
 * Loads one part of an existing reimbursement, either its documents (TYPE 7) or its bank account
 * payment info (TYPE 8), and picks a state screen from the load result. The activity then serves
 * that screen as its documents saver, payment info saver, action handler and closer. Loaded data
 * is kept in updateDocuments or bankAccount, which the getters hand out and the save methods
 * overwrite before submitting. Each submit sets uploadInProgress, which the back callback checks,
 * and stores its request in pendingCall so onDestroy can cancel it. A failed submit tells the
 * listener whether attemptCount has reached maxRetries.
 */
package com.zenneto.zenneto.reimbursementOLD.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MiACApi
import com.zenneto.zenneto.databinding.ReintegroModificarBinding
import com.zenneto.zenneto.home.HomeItemFactory
import com.zenneto.zenneto.miassistcard.clienteunico.ActionHandler
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentsSaver
import com.zenneto.zenneto.miassistcard.clienteunico.PaymentInfoSaver
import com.zenneto.zenneto.miassistcard.clienteunico.ScreenCloser
import com.zenneto.zenneto.reimbursementOLD.model.update.UpdateBankAccount
import com.zenneto.zenneto.reimbursementOLD.model.update.UpdateBankAccountPaymentInfo
import com.zenneto.zenneto.reimbursementOLD.model.update.UpdateDocument
import com.zenneto.zenneto.reimbursementOLD.model.update.UpdateDocuments
import com.zenneto.zenneto.reimbursementOLD.service.ReimbursementService
import com.zenneto.zenneto.utiles.AppConfig
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.ErrorReporter
import com.zenneto.zenneto.utiles.InputFilesHelper
import com.zenneto.zenneto.utiles.InputFilesHost
import retrofit2.Call

/**
 * Through these interfaces, the screens shown by showState reach the loaded data and the submit
 * methods.
 */
class AtvReintegroModificar : BaseACActivity(), DocumentsSaver, PaymentInfoSaver, ActionHandler, ScreenCloser, InputFilesHost {

    companion object {
        /**
         * Only type values 7 and 8 make onCreate load anything; any other value leaves only the
         * initial home content.
         */
        fun createIntent(context: Context, reimbursementId: Long, type: Int): Intent {
            val intent = Intent(context, AtvReintegroModificar::class.java)
            intent.putExtra("REINTEGROID", reimbursementId)
            intent.putExtra("TYPE", type)
            return intent
        }
    }

    /**
     * Enabled from construction, so while a submit runs, back shows a notice and the activity
     * stays open.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (uploadInProgress) {
                Toast.makeText(
                    this@AtvReintegroModificar,
                    R.string.AC_REINTEGRO_RESUMEN_ENVIANDO,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                finish()
                startTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
            }
        }
    }

    private lateinit var binding: ReintegroModificarBinding
    private lateinit var inputFilesHelper: InputFilesHelper

    /**
     * Holds only the latest request, since each load or submit replaces it, so onDestroy cancels
     * just the most recent one.
     */
    private var pendingCall: Call<*>? = null
    private var uploadInProgress = false

    /**
     * Read once from configuration in onCreate and compared with attemptCount after each failed
     * submit.
     */
    private var maxRetries = 0
    /**
     * Raised only by handleAction, not by saveDocuments or savePaymentInfo, so only action-started
     * retries count toward the limit.
     */
    private var attemptCount = 0

    private var reimbursementId: Long = 0
    private var updateDocuments: UpdateDocuments? = null
    private var bankAccount: UpdateBankAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReintegroModificarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        maxRetries = AppConfig.getInt(this, "CreateCaseMaxRetries")
        inputFilesHelper = InputFilesHelper(this)

        showContent(HomeItemFactory.create(false), false, BaseACActivity.Transition.NINGUNA)

        // Defaults to 0 when the extra is missing; the id goes unchanged to the load call and the
        // documents update call.
        reimbursementId = intent.getLongExtra("REINTEGROID", 0)

        if (intent.getIntExtra("TYPE", 0) == 7) {

            pendingCall = MiACApi.getReimbursementUpdateDocuments(this, reimbursementId) { res ->
                if (res == null) {
                    // A null result gets its own state, separate from the loaded-but-empty case
                    // below.
                    showState(ReintegroStateFactory.create(7), true)
                } else {
                    // isNullOrEmpty covers both a missing and an empty list, so the result is kept
                    // only when it has at least one document.
                    if (res.documents.isNullOrEmpty() == false) {
                        updateDocuments = res
                        showState(ReintegroSuccessState.create(), true)
                    } else {
                        showState(ErrorStateFactory.create(7, true), true)
                    }
                }
            }

        } else if (intent.getIntExtra("TYPE", 0) == 8) {

            pendingCall = MiACApi.getReimbursementUpdateBankAccount(this, reimbursementId) { res ->
                val paymentsInfo = res?.reimbursementPayment?.paymentInfo

                if (res == null) {
                    showState(ReintegroStateFactory.create(8), true)
                } else {
                    if (paymentsInfo.isNullOrEmpty() == false) {
                        bankAccount = res
                        showState(ReintegroDoneState.create(), true)
                    } else {
                        showState(ErrorStateFactory.create(8, true), true)
                    }
                }
            }

        }

        // Registers the same callback object that checks uploadInProgress.
        onBackPressedDispatcher.addCallback(this, getBackPressedCallback())
    }

    override fun onDestroy() {
        if (pendingCall != null)
            CallUtils.cancel(pendingCall!!)

        super.onDestroy()
    }

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    override fun getBackPressedCallback(): OnBackPressedCallback {
        return backPressedCallback
    }

    override fun getUpdateDocuments(): UpdateDocuments {
        // Before a documents load succeeds, this returns a new empty UpdateDocuments on each call,
        // so edits to it are not kept.
        return updateDocuments ?: UpdateDocuments()
    }

    override fun getBankAccount(): UpdateBankAccount {
        // Valid only after a TYPE 8 load stored a result; otherwise the !! throws.
        return bankAccount!!
    }

    override fun saveDocuments(documents: ArrayList<UpdateDocument>, listener: (Boolean) -> Unit) {
        // Requires a prior documents load; the new list replaces the stored one and the submit is
        // marked as user-started.
        updateDocuments!!.documents = documents
        submitDocumentsUpdate(true, listener);
    }

    override fun savePaymentInfo(paymentsInfo: ArrayList<UpdateBankAccountPaymentInfo>, listener: (Boolean) -> Unit) {
        // Throws if no bank account or reimbursementPayment was loaded.
        bankAccount!!.reimbursementPayment!!.paymentInfo = paymentsInfo
        submitBankAccountUpdate(true, listener)
    }

    override fun handleAction(action: Int, listener: (Boolean) -> Unit) {
        // Counted before dispatch, so an action other than 7 or 8 raises attemptCount but submits
        // nothing and never calls the listener.
        attemptCount++

        if (action == 7)
            submitDocumentsUpdate(false, listener)
        else if (action == 8)
            submitBankAccountUpdate(false, listener)
    }

    override fun close() {
        finish()
        startTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
    }

    override fun getInputFilesHelper(): InputFilesHelper {
        return inputFilesHelper
    }

    override fun uploadInputFiles(
        filesPath: ArrayList<String?>,
        deleteAfterUpload: Boolean,
        listener: Function1<Boolean?, Unit?>
    ) {
        inputFilesHelper.uploadFiles(filesPath, deleteAfterUpload, listener)
    }

    private fun submitDocumentsUpdate(userAction: Boolean, listener: (Boolean) -> Unit) {
        // Set before the thread starts, so back is blocked while the params are still being built.
        uploadInProgress = true

        // Documents are prepared off the main thread before being sent
        object : Thread() {
            override fun run() {
                runDocumentsUpload(listener, userAction)
            }
        }.start()
    }

    private fun runDocumentsUpload(listener: (Boolean) -> Unit, userAction: Boolean) {
        // Runs on the worker thread; it reads the documents stored by saveDocuments and throws if
        // none are stored.
        val params = ReimbursementService.buildDocumentsParams(
            this,
            updateDocuments!!.documents!!
        )

        pendingCall = MiACApi.updateReimbursementDocuments(
            this@AtvReintegroModificar,
            reimbursementId,
            params
        ) { result, message ->
            uploadInProgress = false

            if (result) {
                listener(false)
                showState(ErrorStateFactory.create(7, false), true)
            } else {
                // Reports true once the retry limit has been reached
                if (attemptCount >= maxRetries)
                    listener(true)
                else
                    listener(false)

                // Only submits started from saveDocuments show this failure state; for retries
                // from handleAction, the listener alone receives the outcome.
                if (userAction)
                    showState(ReintegroStateGroup.create(7), true)

                // The server message of each failed documents update goes to ErrorReporter.
                ErrorReporter.getInstance().report(message)
            }
        }
    }

    private fun submitBankAccountUpdate(userAction: Boolean, listener: (Boolean) -> Unit) {
        uploadInProgress = true

        // Unlike the documents path, these params are built on the calling thread, before the
        // request.
        val params = ReimbursementService.buildUpdateBankAccountParams(this, bankAccount!!)

        pendingCall = MiACApi.updateReimbursementBankAccount(this, params) { result ->
            uploadInProgress = false

            if (result) {
                listener(false)
                showState(ErrorStateFactory.create(8, false), true)
            } else {
                // Same limit rule as for documents: attemptCount at or above maxRetries reports
                // true, otherwise false.
                if (attemptCount >= maxRetries)
                    listener(true)
                else
                    listener(false)

                if (userAction)
                    showState(ReintegroStateGroup.create(8), true)
            }
        }
    }
}
