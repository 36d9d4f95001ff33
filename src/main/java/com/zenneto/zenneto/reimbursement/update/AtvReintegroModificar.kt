/*
 * Loads the pending update for one reimbursement and lets the user resend it: a TYPE extra of 7
 * loads documents and 8 loads a bank account. A loading fragment stays until the load callback
 * swaps in an error, edit or success fragment. Fragments reach the activity through the view
 * interfaces to read the loaded data and submit changes. A submit sets `sending`, which blocks
 * back navigation until the API callback clears it. Retries come through `selectOption`, which
 * bumps `retryCount`; listeners get true once that count reaches `maxRetries`.
 */
package com.zenneto.zenneto.reimbursement.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.home.LoadingFragment
import com.zenneto.zenneto.miassistcard.clienteunico.BankAccountUpdateView
import com.zenneto.zenneto.miassistcard.clienteunico.ClosableScreen
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentsUpdateView
import com.zenneto.zenneto.miassistcard.clienteunico.SelectionView
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccountPaymentInfo
import com.zenneto.zenneto.reimbursement.model.update.UpdateDocument
import com.zenneto.zenneto.reimbursement.model.update.UpdateDocuments
import com.zenneto.zenneto.reimbursement.service.ReimbursementService
import com.zenneto.zenneto.utiles.AttachmentPicker
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.getCrashlytics
import com.zenneto.zenneto.utiles.InputFilesCallback
import retrofit2.Call

class AtvReintegroModificar : BaseACActivity(), DocumentsUpdateView, BankAccountUpdateView,
    ClosableScreen, SelectionView, InputFilesCallback {

    private lateinit var binding: LayoutGrisBinding
    /**
     * Each new request overwrites this, so `onDestroy` cancels only the most recent call.
     */
    private var pendingCall: Call<*>? = null
    /**
     * Set only when the loaded list is non-empty; the submit paths use `!!` and so assume this
     * load succeeded.
     */
    private var updateDocuments: UpdateDocuments? = null
    private var bankAccount: UpdateBankAccount? = null

    /**
     * Falls back to 0 when the extra is missing.
     */
    private var reimbursementId: Long = 0

    //manejo de archivos
    private lateinit var inputFilesHelper: AttachmentPicker
    /**
     * True from a submit until its API callback runs; while true, back presses show a toast
     * instead of closing.
     */
    private var sending = false

    private var maxRetries: Int = 0
    /**
     * Incremented only in `selectOption` and never reset. With `maxRetries` 2, a first failure
     * (count 0) reports false. After two retries the count is 2, so the next failure reports true.
     */
    private var retryCount = 0

    override val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Closing is only allowed when no request is in flight.
            if (!sending) {
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            }
            else
                Toast.makeText(
                    this@AtvReintegroModificar,
                    R.string.AC_REINTEGRO_RESUMEN_ENVIANDO,
                    Toast.LENGTH_LONG
                ).show()
        }
    }

    override fun getContainerId() = R.id.main_frgcontainer

    companion object IntentFactory {
        /**
         * The extra keys must match the ones read in `onCreate`.
         */
        fun createIntent(context: Context, reimbursementId: Long, type: Int): Intent {
            val intent = Intent(context, AtvReintegroModificar::class.java)
            intent.putExtra("REINTEGROID", reimbursementId)
            intent.putExtra("TYPE", type)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Elvis fallback gives 2 retries when the config has no value.
        maxRetries = ConfigStore.getInteger(this, "CreateCaseMaxRetries") ?: 2

        inputFilesHelper = AttachmentPicker(this)

        // For a TYPE other than 7 or 8, no request is made, so this placeholder stays on screen.
        showFragment(LoadingFragment.create(false), false, SlideDirection.NINGUNA)

        reimbursementId = intent.getLongExtra("REINTEGROID", 0)

        // TYPE 7: documentos, 8: cuenta bancaria
        if (intent.getIntExtra("TYPE", 0) == 7)
            pendingCall = MyACApiClient.getReimbursementUpdateDocument(this, reimbursementId, this::onDocumentsLoaded)
        else if (intent.getIntExtra("TYPE", 0) == 8)
            pendingCall = MyACApiClient.getReimbursementUpdateBankAccount(this, reimbursementId, this::onBankAccountLoaded)


        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    /**
     * A null result shows the error screen and a non-empty list shows the edit screen. An empty
     * list goes straight to the success screen with the flag set to true.
     */
    private fun onDocumentsLoaded(documents: UpdateDocuments?) {
        if (documents == null) {
            replaceFragment(FrgReintegroUpdateError.create(7), true)
        } else if (!documents.documents.isNullOrEmpty()) {
            updateDocuments = documents
            replaceFragment(FrgReintegroUpdateDocuments.create(), true)
        } else {
            replaceFragment(UpdateSuccessFragment.newInstance(7, true), true)
        }
    }

    private fun onBankAccountLoaded(account: UpdateBankAccount?) {
        if (account == null) {
            replaceFragment(FrgReintegroUpdateError.create(8), true)
        } else if (!account.reimbursementPayment?.paymentInfo.isNullOrEmpty()) {
            bankAccount = account
            replaceFragment(UpdateBankAccountFragment.create(), true)
        } else {
            replaceFragment(UpdateSuccessFragment.newInstance(8, true), true)
        }
    }

    override fun onDestroy() {
        pendingCall?.let {
            it.cancelIfActive()
        }

        super.onDestroy()
    }

    override fun saveDocuments(documents: ArrayList<UpdateDocument>, listener: (Boolean) -> Unit) {
        // Requires a successful document load beforehand, or the `!!` throws.
        updateDocuments!!.documents = documents

        sendDocumentsUpdate(true, listener)
    }

    private fun sendDocumentsUpdate(backTo: Boolean, callback: (Boolean) -> Unit) {
        sending = true
        // The conversion runs off the UI thread; the request itself is started back on the UI
        // thread.
        val thread = Thread {
            uploadDocuments(callback, backTo)
        }

        thread.start()
    }

    private fun uploadDocuments(callback: (Boolean) -> Unit, backTo: Boolean) {
        val postDocuments = ReimbursementService.toPostReimbursementDocuments(this, updateDocuments!!.documents!!)

        runOnUiThread {
        // The activity may have closed while the worker thread ran, in which case no request is
        // sent.
        if (isFinishing || isDestroyed) return@runOnUiThread
        pendingCall = MyACApiClient.updateReimbursementDocuments(this, reimbursementId, postDocuments, { success, message ->
            sending = false
            if (success) {
                callback.invoke(false)
                replaceFragment(UpdateSuccessFragment.newInstance(7, false), true)
            } else {
                // se informa true cuando ya no quedan reintentos
                if (retryCount >= maxRetries)
                    callback.invoke(true)
                else
                    callback.invoke(false)

                // `backTo` is true only for the first submit from the edit screen. Retries from
                // the selection screen pass false, so their failures are reported through the
                // callback only.
                if (backTo)
                    replaceFragment(FrgReintegroUpdateFail.create(7), true)

                getCrashlytics().log(message)
            }
        })
        }
    }

    override fun getDocuments(): UpdateDocuments {
        // Gives callers an empty object instead of null before loading finishes.
        return updateDocuments ?: UpdateDocuments()
    }

    fun addInputFiles(
        filesPath: ArrayList<String>,
        allowDelete: Boolean,
        listener: (ArrayList<String>?) -> Unit
    ) {
        inputFilesHelper.launchFilesViewer(filesPath, allowDelete, listener)
    }

    override fun getInputFilesHelper(): AttachmentPicker = inputFilesHelper

    override fun close() {
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    /**
     * When no account is loaded, this shows the error screen and still returns an empty object so
     * the caller gets a non-null value.
     */
    override fun getBankAccount(): UpdateBankAccount {
        return bankAccount ?: run {
            replaceFragment(FrgReintegroUpdateError.create(8), true)
            UpdateBankAccount()
        }
    }

    override fun uploadBankFiles(paymentsInfo: ArrayList<UpdateBankAccountPaymentInfo>, listener: (Boolean) -> Unit) {
        // Requires an account with a non-null `reimbursementPayment`; both are guaranteed only
        // after `onBankAccountLoaded` stored it.
        bankAccount!!.reimbursementPayment!!.paymentInfo = paymentsInfo
        sendBankAccountUpdate(true, listener)
    }

    override fun selectOption(actionType: Int, listener: (Boolean) -> Unit) {
        // The count rises before the resend. Any `actionType` other than 7 or 8 only bumps the
        // counter.
        retryCount++

        when(actionType) {
            7 -> sendDocumentsUpdate(false, listener)
            8 -> sendBankAccountUpdate(false, listener)
        }
    }

    private fun sendBankAccountUpdate(backTo: Boolean, callback: (Boolean) -> Unit) {
        sending = true
        // Unlike the document path, the parameters are built on the calling thread with no worker
        // thread.
        val params = ReimbursementService.toUpdateBankAccountParams(this, bankAccount!!)

        pendingCall = MyACApiClient.updateReimbursementBankAccount(this, params) { success ->
            sending = false
            if (success) {
                callback.invoke(false)
                replaceFragment(UpdateSuccessFragment.newInstance(8, false), true)
            }
            else {
                // se informa true cuando ya no quedan reintentos
                if (retryCount >= maxRetries)
                    callback.invoke(true)
                else
                    callback.invoke(false)

                if (backTo)
                    replaceFragment(
                        FrgReintegroUpdateFail.create(8), true)
            }
        }
    }
}
