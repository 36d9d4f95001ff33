/*
 * Runs a multi-step reimbursement request flow in one activity that is the callback target for
 * every step interface it implements. It holds the request being built in a single
 * CreateReimbursement, next to the chosen passenger, relation, case, type and requirements. Most
 * steps store their input here, answer their listener, then call showFragment for the next screen.
 * The path leads from passenger and draft lookup, through case, type and requirements, to
 * spendings, documents and bank details, and ends in submitReimbursement. Results arrive through
 * MyACApiClient callbacks or LiveData from ReimbursementViewModel observed in onCreate. Several
 * lateinit fields must be set by earlier steps before later ones read them.
 */
package com.zenneto.zenneto.reimbursement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.anr.AtvANRCase
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CaseANR
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.api.model.DataRecipeResponse
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.api.model.MyReimbursement
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.ReintegrosPasajeros
import com.zenneto.zenneto.api.model.ReqResponse
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.home.LoadingFragment
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.clienteunico.AttachmentUploadView
import com.zenneto.zenneto.miassistcard.clienteunico.CaseDetailView
import com.zenneto.zenneto.miassistcard.clienteunico.CaseFilterView
import com.zenneto.zenneto.miassistcard.clienteunico.CompanionsListFragment
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentListSaveView
import com.zenneto.zenneto.miassistcard.clienteunico.ErrorView
import com.zenneto.zenneto.miassistcard.clienteunico.ItemRemovalView
import com.zenneto.zenneto.miassistcard.clienteunico.ItemsSaveView
import com.zenneto.zenneto.miassistcard.clienteunico.LabelProvider
import com.zenneto.zenneto.miassistcard.clienteunico.LoadableView
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerRelationView
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementEditView
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementFormView
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementTypesView
import com.zenneto.zenneto.miassistcard.clienteunico.ResumableView
import com.zenneto.zenneto.miassistcard.clienteunico.SelectionSaveView
import com.zenneto.zenneto.miassistcard.clienteunico.SessionView
import com.zenneto.zenneto.miassistcard.clienteunico.SpendingListView
import com.zenneto.zenneto.reimbursement.model.ReimbursementType
import com.zenneto.zenneto.reimbursement.model.createreimbursement.CreateReimbursement
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.reimbursement.model.requeriments.Currency
import com.zenneto.zenneto.reimbursement.model.requeriments.SpendingConcept
import com.zenneto.zenneto.reimbursement.service.ReimbursementService
import com.zenneto.zenneto.utiles.AttachmentPicker
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.InputFilesCallback
import com.google.gson.Gson
import java.io.File
import java.io.Serializable
import retrofit2.Call

/**
 * Every step contract resolves to this one object, so all steps read and write the same fields
 * below rather than passing data between themselves.
 */
class AtvReintegros : BaseACActivity(), PassengerRelationView, CaseDetailView, ItemsSaveView, AttachmentUploadView, SpendingListView, SelectionSaveView, DocumentListSaveView, LabelProvider, ReimbursementTypesView, ReimbursementEditView, ErrorView, CaseFilterView, LoadableView, SessionView, ResumableView, ReimbursementFormView, ItemRemovalView, InputFilesCallback {

    /**
     * Zero until a send succeeds, then the benefit id from the create response; getErrorCode
     * returns it and deleteItem sends it with the rating.
     */
    private var benefitId: Int = 0
    /**
     * Read from ConfigStore in onCreate, defaulting to 2, and compared with draftSaveAttempts in
     * the save-result observer.
     */
    private var maxRetries: Int = 0
    /**
     * Incremented on every save result, successful or not, and never reset, so failures after
     * earlier saves count toward the limit too.
     */
    private var draftSaveAttempts: Int = 0
    /**
     * Guid of the draft being edited, or null; it changes the wording of the save dialog, is
     * deleted on discard or in loadDetails, and is sent with the create call.
     */
    private var draftGuid: String? = null
    /**
     * Stored by savePassenger; the drafts-guid observer answers it with true, or it is handed to
     * loadCasesAndReintegros when the passenger has no draft.
     */
    private var paxListener: ((Boolean) -> Unit)? = null
    /**
     * Stored by loadProfile and answered by onCaseResult once the AtvANRCase screen returns.
     */
    private var caseListener: ((Boolean) -> Unit)? = null
    /**
     * lateinit: getType and onSaveInstanceState check it, but getTypes and setActive read it
     * directly and throw if no type was chosen yet.
     */
    private lateinit var selectedReimbursmentType: ReimbursementType
    /**
     * Both calls are kept only so onDestroy can cancel them.
     */
    private var countryCallRequest: Call<*>? = null
    private var reimbursementCall: Call<*>? = null
    /**
     * Filled by loadCasesForPax from the passenger's country and served through getLabels.
     */
    private var types: List<ReimbursementType>? = null
    /**
     * Requirements for the chosen case and type; getAttachments, getCategories, getLabel and
     * uploadFile's analizeRecipeIa check all read it and fall back when it is null.
     */
    private var reqResponse: ReqResponse? = null
    private lateinit var inputFilesHelper: AttachmentPicker
    private lateinit var binding: LayoutGrisBinding
    /**
     * Null means a new spending is being entered; set by updateSpending and cleared by
     * clearSpendings.
     */
    private var selectedSpending: Spending? = null
    private lateinit var casosPasajeros: List<CasosPasajeros>
    private lateinit var reintegrosPasajeros: List<ReintegrosPasajeros>
    private lateinit var pasajero: Pasajero
    private lateinit var casoSeleccionado: MyCase
    private lateinit var parentescoSeleccionado: Parentesco
    /**
     * Non-null when the case came from the AtvANRCase result or the view model rather than the
     * loaded list; it is sent with the create call and cleared once a response carries the created
     * case id.
     */
    private var caseAnr: CaseANR? = null
    /**
     * finished is set on any create answer and sending during a send; both drive the back and up
     * handlers.
     */
    private var finished: Boolean = false
    private var sending: Boolean = false
    /**
     * The request under construction; replaced by restart, by a loaded draft from the view model
     * and by restored state.
     */
    private var reimbursement: CreateReimbursement = CreateReimbursement()
    /**
     * Stored by updateDescription and returned by getErrorMessage.
     */
    private var paxEmail: String = ""
    private val viewModel: ReimbursementViewModel by viewModels()

    /**
     * Back while sending only shows a toast and stays; after an answer it leaves with a slide;
     * otherwise the base class's handleBackPress decides. onSupportNavigateUp repeats these three
     * branches.
     */
    override val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (sending) {
                Toast.makeText(this@AtvReintegros, R.string.AC_REINTEGRO_RESUMEN_ENVIANDO, Toast.LENGTH_LONG).show()
                return
            }
            if (finished) {
                this@AtvReintegros.finish()
                this@AtvReintegros.applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
                return
            }
            this@AtvReintegros.handleBackPress()
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED; registering later throws.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCaseResult(result)
        }

    /**
     * Last step passed to removeSpending(step); saveDraft reuses it, so a retried save keeps the
     * same step, or an empty one if the dialog never ran.
     */
    private var step: String = ""
    private var typeListener: ((Boolean) -> Unit)? = null

    private fun onCaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // CASE_ANR may be absent and gives null, but the non-null cast on CASE means an OK
            // result must carry that extra.
            caseAnr = result.data!!.getSerializableExtra("CASE_ANR") as CaseANR?
            val myCase = result.data!!.getSerializableExtra("CASE") as MyCase
            // The listener is invoked once now and again when the timer ends, just before the
            // returned case is selected; once its types have loaded, false lifts the loading.
            caseListener?.invoke(true)
            // Waits a second before selecting the case returned by the ANR screen
            object : CountDownTimer(1000L, 1000L) {
                override fun onFinish() {
                    caseListener?.invoke(true)
                    updateCase(myCase) { caseListener?.invoke(false) }
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
            return
        }
        // A cancelled result, or one without data, reports false so the caller can drop its
        // loading state.
        caseListener?.invoke(false)
    }

    override fun getSelectedCountry(): String = getString(R.string.AC_REINTEGRO_TITULO)

    override fun getPassengerName(): String = getString(R.string.AC_REINTEGRO_SUBTITULO)

    /**
     * Always false here, whatever the chosen relation.
     */
    override fun isRelationValid(): Boolean = false

    /**
     * The error message is the passenger's email, stored through updateDescription.
     */
    override fun getErrorMessage(): String = paxEmail

    override fun updateDescription(myDescription: String) {
        paxEmail = myDescription
    }

    /**
     * Opens the drafts list in AtvMiZenneTo, then finishes so this flow is not left underneath it.
     */
    override fun refresh() {
        startActivity(
            AtvMiZenneTo.newIntent(
                this, AtvMiZenneTo.MiZennetoOpcion.MISREINTEGROS_BORRADORES
            )
        )
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        finish()
    }

    /**
     * Hides the loading overlay first so it does not stay over the screen, and skips the dialog
     * once the activity is finishing.
     */
    private fun showLoadError() {
        binding.frghomeLoadingLayout.visibility = View.GONE
        binding.frghomeLoading.visibility = View.GONE
        if (!isFinishing) {
            val dialog = DialogHelper.showMessageDialogFromResources(
                this,
                R.string.app_name,
                R.string.dialog_loading_toast_error,
                R.string.dialog_ok
            )
            dialog?.show()
        }
    }

    /**
     * Despite the name, this fetches the reimbursement types for the passenger's country code; the
     * listener gets true before the response is checked, so an empty or null list still reports
     * true and shows the error dialog.
     */
    private fun loadCasesForPax(
        pasajero: Pasajero,
        listener: (Boolean) -> Unit
    ) {
        countryCallRequest = MyACApiClient.getReimbursementTypes(this, pasajero.countryCode) { response ->
            listener(true)
            if (response?.responseList != null && response.responseList.isNotEmpty()) {
                types = response.responseList
                showFragment(ReimbursementTypeFragment.newInstance(), true)
            } else {
                showLoadError()
            }
        }
    }

    /**
     * Builds the request on a background thread and sends it from the main thread unless the
     * screen has gone; sending stays true until the create call answers, and the back
     * handlers refuse to leave while it is true. showError is true for the first send and false
     * for retries, so a failed retry reports only through the listener.
     */
    private fun submitReimbursement(
        showError: Boolean,
        listener: (Boolean, Int, String?, String) -> Unit
    ) {
        // Set before the thread starts so back and up are refused while the request is still being
        // built.
        sending = true
        Thread {
            // baseRequirements must already be set; otherwise this throws on the background
            // thread.
            val baseRequirements = reimbursement.baseRequirements!!
            // Only for a case from the AtvANRCase screen that has no id yet: the email defaults to
            // the current user's, and the first payment info whose valueType is "email" (any case)
            // overrides it.
            if (baseRequirements.caseId.length == 0 && caseAnr != null) {
                var email = Pasajero.CREATOR.usuarioActual(this).email
                val info = reimbursement.paymentInfos.firstOrNull {
                    it.paymentRequieredInfo!!.valueType.equals("email", true)
                }
                if (info != null) {
                    email = info.value
                }
                // A null email is sent as an empty string.
                caseAnr!!.paxEmail = email ?: ""
                mFirebaseAnalytics.logEvent("NRf_ANRSendForm", Bundle())
            }
            // Built off the main thread; the call itself is started on the main thread below.
            val postReimbursement = ReimbursementService.toPostReimbursement(this, reimbursement)
            runOnUiThread {
            // If the screen is gone, nothing is sent and sending is left true.
            if (isFinishing || isDestroyed) return@runOnUiThread
            reimbursementCall = MyACApiClient.createReimbursement(this, draftGuid, caseAnr, postReimbursement) { response ->
                sending = false
                // finished is set on success and failure alike, so after any answer back and up
                // simply close the screen.
                finished = true
                val responseEntity = response?.body()?.responseEntity
                Log.d("ReintegroResponse", Gson().toJson(responseEntity))
                var message = ""
                // Success means a positive benefitId; zero, a null entity or a null response all
                // take the else branch.
                if (responseEntity != null && responseEntity.benefitId > 0) {
                    if (caseAnr != null) {
                        mFirebaseAnalytics.logEvent("NRf_ANRCreate", Bundle())
                        // For a case from the AtvANRCase screen, the id created by the server
                        // replaces the empty one, so the analytics bundle and later rating use it.
                        reimbursement.baseRequirements!!.caseId = responseEntity.caseId ?: ""
                    }
                    val bundle = Bundle()
                    // Kept for getErrorCode, which deleteItem uses when rating the reimbursement.
                    benefitId = response.body()!!.responseEntity.benefitId
                    bundle.putInt("customer_id", Pasajero.CREATOR.usuarioActual(this).id)
                    bundle.putInt("reimbursement_user", pasajero.id)
                    bundle.putString("reimbursement_case", reimbursement.baseRequirements!!.caseId)
                    bundle.putString("tipo_reintegro", reimbursement.reimbursementType!!.description)
                    listener(true, benefitId, null, "")
                    showFragment(ReimbursementHelpFragment.create(), true)
                    mFirebaseAnalytics.logEvent("NRf_RefundSent", bundle)
                } else {
                    val caseId = responseEntity?.caseId
                    // Since caseAnr must be non-null, the first clause reduces to a non-blank
                    // caseId. Example: benefitId 0 with caseId "C1" clears caseAnr and stores
                    // "C1", so a retry skips the email step and sends caseAnr as null.
                    if ((!caseId.isNullOrBlank() || caseAnr == null) && responseEntity != null &&
                        responseEntity.benefitId == 0 && caseAnr != null
                    ) {
                        caseAnr = null
                        reimbursement.baseRequirements!!.caseId = responseEntity.caseId ?: ""
                        mFirebaseAnalytics.logEvent("NRf_ANRCreate", Bundle())
                    }
                    // Analytics payload; the response fields below are added only when a body came
                    // back.
                    val bundle = Bundle()
                    bundle.putInt("customer_id", Pasajero.CREATOR.usuarioActual(this).id)
                    bundle.putInt("reimbursement_user", pasajero.id)
                    bundle.putString("reimbursement_case", reimbursement.baseRequirements!!.caseId)
                    bundle.putString("tipo_reintegro", reimbursement.reimbursementType!!.description)
                    if (response?.body() != null) {
                        val body = response.body()
                        if (body != null) {
                            bundle.putString("response_status", body.statusCode.toString())
                            bundle.putString("response_eventtable", body.applicationEventTableName)
                            bundle.putString("response_errorid", body.errorId.toString())
                            bundle.putString("response_message", body.message)
                            // The server message, if any, becomes the text passed to the listener;
                            // otherwise it stays empty.
                            val bodyMessage = body.message
                            if (bodyMessage != null) {
                                message = bodyMessage
                            }
                        }
                    }
                    // The draft guid from the response may be null and is passed on to both the
                    // listener and the not-sent screen.
                    val draftRefundGuid = responseEntity?.draftRefundGuid
                    listener(false, 0, draftRefundGuid, message)
                    // Only the first send opens the not-sent screen; retries report through the
                    // listener alone.
                    if (showError) {
                        showFragment(NotSentReimbursementFragment.newInstance(draftRefundGuid), true)
                        mFirebaseAnalytics.logEvent("ErrorAlEnviarReintegro", bundle)
                    }
                }
            }
            }
        }.start()
    }

    /**
     * Picks an existing spending to edit and opens the concept screen, which reads it back through
     * getSpending.
     */
    override fun updateSpending(value: Spending) {
        selectedSpending = value
        showFragment(SpendingConceptFragment.newInstance(), true)
    }

    /**
     * Replaces the specific documents wholesale; when editing, only the listener is answered,
     * otherwise the flow moves on to DocumentsFragment.
     */
    override fun saveDocumentList(
        documents: List<Document>,
        isEditing: Boolean,
        listener: (Boolean) -> Unit
    ) {
        mFirebaseAnalytics.logEvent("NRf_SpecificDocuments", Bundle())
        reimbursement.specificDocuments.clear()
        reimbursement.specificDocuments.addAll(documents)
        if (isEditing) {
            listener(true)
            return
        }
        listener(true)
        showFragment(DocumentsFragment.create(), true)
    }

    /**
     * Removes the first element equal to value, so equality on Spending decides which entry goes.
     */
    override fun removeSpending(value: Spending) {
        reimbursement.spendings.remove(value)
    }

    /**
     * Same replace-then-advance pattern for personal documents, leading to bank details.
     */
    override fun saveSelections(
        documents: List<Document>,
        isEditing: Boolean,
        listener: (Boolean) -> Unit
    ) {
        mFirebaseAnalytics.logEvent("NRf_PersonalDocuments", Bundle())
        reimbursement.personalDocuments.clear()
        reimbursement.personalDocuments.addAll(documents)
        if (isEditing) {
            listener(true)
            return
        }
        listener(true)
        showFragment(BankDetailsFragment.newInstance(), true)
    }

    /**
     * Runs both requests at once; whichever answers second sees the other's flag set, shows
     * CasesFragment and reports true. Example: cases arrive first and wait, then reimbursements
     * arrive and trigger the screen. An empty cases list or a null reimbursement list counts as
     * failure, and errorShown keeps the dialog and false to a single report.
     */
    private fun loadCasesAndReintegros(listener: (Boolean) -> Unit) {
        // Cleared so a flow started from the case list is not tied to an earlier draft.
        draftGuid = null
        var reimbursementsLoaded = false
        var casesLoaded = false
        var errorShown = false
        MyACApiClient.getAllCases(this) { cases ->
            if (cases.isNotEmpty()) {
                casosPasajeros = cases
                casesLoaded = true
                if (reimbursementsLoaded) {
                    showFragment(CasesFragment.create(), true)
                    listener(true)
                }
            } else if (!errorShown) {
                showLoadError()
                listener(false)
                errorShown = true
            }
        }
        MyACApiClient.getAllReimbursements(this) { reimbursements ->
            if (reimbursements != null) {
                reintegrosPasajeros = reimbursements
                reimbursementsLoaded = true
                if (casesLoaded) {
                    showFragment(CasesFragment.create(), true)
                    listener(true)
                }
            } else if (!errorShown) {
                showLoadError()
                listener(false)
                errorShown = true
            }
        }
    }

    /**
     * Only logs an analytics event.
     */
    override fun clearFilters() {
        mFirebaseAnalytics.logEvent("ErrorAlEnviarReintegro", Bundle())
    }

    /**
     * Without a passenger the screen closes; otherwise the listener waits for AtvANRCase's result
     * in onCaseResult.
     */
    override fun loadProfile(listener: (Boolean) -> Unit) {
        if (::pasajero.isInitialized) {
            mFirebaseAnalytics.logEvent("NRf_UnknownCase", Bundle())
            caseListener = listener
            resultLauncher.launch(
                AtvANRCase.createIntent(pasajero.id, this),
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.enter_from_right, R.anim.exit_to_left)
            )
            return
        }
        finish()
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun clearForm() {
        showFragment(ExpenseConceptsFragment.newInstance(), true)
    }

    /**
     * Returns benefitId, which is zero until a send succeeds.
     */
    override fun getErrorCode(): Int {
        return benefitId
    }

    /**
     * Empty until requirements have loaded.
     */
    override fun getAttachments(): List<SpendingConcept> {
        if (reqResponse != null) {
            return reqResponse!!.spendingConcepts
        }
        return ArrayList()
    }

    /**
     * Only stores the type; its requirements load later in setActive(true).
     */
    override fun setType(value: ReimbursementType, listener: (Boolean) -> Unit) {
        selectedReimbursmentType = value
        listener(true)
    }

    override fun getInputFilesHelper(): AttachmentPicker {
        return inputFilesHelper
    }

    override fun getCategories(): List<Currency> {
        if (reqResponse != null) {
            return reqResponse!!.currencies
        }
        return ArrayList()
    }

    /**
     * Returns the passenger's existing reimbursements on the same case and type. first throws if
     * the loaded list has no entry for the passenger, and all four fields it reads must already be
     * set.
     */
    override fun getTypes(): List<MyReimbursement> {
        val pasajeros = reintegrosPasajeros.first { it.customerId == pasajero.id }
        val reimbursements = pasajeros.reimbursements ?: return ArrayList()
        return reimbursements.filter {
            it.caseId == casoSeleccionado.caseId && it.typeId == selectedReimbursmentType.idType
        }
    }

    override fun getSpending(): Spending? {
        return selectedSpending
    }

    /**
     * Falls back to the current user when no passenger was chosen.
     */
    override fun getPassenger(): Pasajero {
        if (::pasajero.isInitialized) {
            return pasajero
        }
        return Pasajero.CREATOR.usuarioActual(this)
    }

    /**
     * Falls back to an empty MyCase when none was chosen.
     */
    override fun getCase(): MyCase {
        if (::casoSeleccionado.isInitialized) {
            return casoSeleccionado
        }
        return MyCase()
    }

    /**
     * Throws if no relation was stored yet, since the lateinit is read unchecked.
     */
    override fun getRelationship(): Parentesco {
        return parentescoSeleccionado
    }

    override fun getLabel(): String {
        if (reqResponse != null && reqResponse!!.termsAndConditions != null) {
            return reqResponse!!.termsAndConditions!!
        }
        return ""
    }

    /**
     * Inserted at index 0, so the list runs newest first.
     */
    override fun saveSpending(value: Spending, listener: (Boolean) -> Unit) {
        reimbursement.spendings.add(0, value)
        listener(true)
    }

    /**
     * Returns the request's own list, so changes by callers change the request.
     */
    override fun getDocuments(): List<PaymentInfo> {
        return reimbursement.paymentInfos
    }

    /**
     * Delegates to AttachmentPicker, which answers the listener.
     */
    override fun saveDocuments(filesPath: ArrayList<String>, isEditing: Boolean, listener: (ArrayList<String>?) -> Unit) {
        inputFilesHelper.launchFilesViewer(filesPath, isEditing, listener)
    }

    /**
     * Sets the case, then loads the types for the passenger's country; with no passenger the
     * screen closes.
     */
    override fun updateCase(case: MyCase, listener: (Boolean) -> Unit) {
        if (::pasajero.isInitialized) {
            mFirebaseAnalytics.logEvent("NRf_SelectedCase", Bundle())
            casoSeleccionado = case
            loadCasesForPax(pasajero, listener)
            return
        }
        finish()
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    /**
     * Draft lookup comes first: the drafts-list observer in onCreate either loads the passenger's
     * first draft or goes on to the cases, using the listener stored here.
     */
    override fun savePassenger(
        unPasajero: Pasajero,
        parentesco: Parentesco,
        listener: (Boolean) -> Unit
    ) {
        pasajero = unPasajero
        viewModel.setPasajero(pasajero)
        parentescoSeleccionado = parentesco
        mFirebaseAnalytics.logEvent("NRf_SelectedPax", Bundle())
        paxListener = listener
        viewModel.listDrafts(this)
    }

    override fun getType(): ReimbursementType {
        if (::selectedReimbursmentType.isInitialized) {
            return selectedReimbursmentType
        }
        return ReimbursementType()
    }

    override fun getSpendings(): List<Spending> {
        return reimbursement.spendings
    }

    /**
     * Deletes the current draft, if any, before reloading the cases, so the flow starts over
     * without it.
     */
    override fun loadDetails(listener: (Boolean) -> Unit) {
        val guid = draftGuid
        if (guid != null) {
            viewModel.deleteDraft(this, guid)
            draftGuid = null
        }
        loadCasesAndReintegros(listener)
    }

    override fun clearSpendings() {
        selectedSpending = null
        showFragment(SpendingConceptFragment.newInstance(), true)
    }

    /**
     * A non-positive diff is sent as no rating. Example: 4 sends 4, while 0 or -1 send null. The
     * benefit id and case id come from the last successful send.
     */
    override fun deleteItem(diff: Int, listener: (Boolean) -> Unit) {
        val rating = if (diff <= 0) null else diff
        MyACApiClient.rateReimbursement(
            this,
            getErrorCode(),
            reimbursement.baseRequirements?.caseId ?: "",
            rating
        ) { rated -> listener(rated) }
    }

    override fun getLabels(): List<ReimbursementType> {
        return types ?: ArrayList()
    }

    override fun clearEdits() {
        showFragment(TermsAndConditionsFragment.newInstance(), true)
    }

    override fun showError() {
        showFragment(ReimbursementSurveyFragment.create(), true)
    }

    override fun refreshProfile(listener: (CasosPasajeros) -> Unit) {
        if (::casosPasajeros.isInitialized) {
            // Nothing is called when the loaded cases hold no entry for the passenger or the
            // cases were never loaded.
            casosPasajeros.firstOrNull { it.customerId == pasajero.id }?.let(listener)
        }
    }

    /**
     * First send, which shows the not-sent screen on failure.
     */
    override fun loadEditOptions(listener: (Boolean, Int, String?, String) -> Unit) {
        submitReimbursement(true, listener)
    }

    /**
     * Only runs when the requirements enable analizeRecipeIa; otherwise, or with no requirements,
     * the listener gets null at once.
     */
    override fun uploadFile(value: File, listener: (DataRecipeResponse?) -> Unit) {
        if (reqResponse?.analizeRecipeIa == true) {
            Thread {
                val path = value.path
                // PDFs are encoded as they are; any other file goes through compressPhotoIfLarge
                // first, and both run off the main thread.
                val encoded = if (path.endsWith(".pdf", true)) {
                    ReimbursementService.encodeFileBase64(value.path)
                } else {
                    ReimbursementService.encodeFileBase64(ReimbursementService.compressPhotoIfLarge(this, value.path))
                }
                MyACApiClient.getDataRecipe(this, encoded) { response -> listener(response) }
            }.start()
            return
        }
        listener(null)
    }

    /**
     * Stores the step for saveDraft, then offers three actions. The first does nothing here, the
     * second shows the loading overlay and saves a draft, and the third deletes the existing
     * draft, if any, and closes. The title, message and save label change with whether a draft
     * guid exists.
     */
    override fun removeSpending(step: String) {
        this.step = step
        if (!isFinishing) {
            val dialog = DialogHelper.showThreeOptionDialogFromResources(
                this,
                if (!draftGuid.isNullOrBlank()) R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_TITULO1
                else R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_TITULO2,
                if (!draftGuid.isNullOrBlank()) R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_MENSAJE1
                else R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_MENSAJE2,
                R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_EDITAR,
                if (!draftGuid.isNullOrBlank()) R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_GUARDAR
                else R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_GUARDAR2,
                R.string.AC_REINTEGRO_DIALOG_GUARDARBORRADOR_DESCARTAR,
                { _: View -> },
                { _: View ->
                    binding.frghomeLoadingLayout.visibility = View.VISIBLE
                    binding.frghomeLoading.visibility = View.VISIBLE
                    viewModel.saveDraft(this, reimbursement, caseAnr, step)
                },
                { _: View ->
                    if (!draftGuid.isNullOrBlank()) {
                        viewModel.deleteDraft(this, draftGuid!!)
                    }
                    close()
                }
            )
            dialog?.show()
        }
    }

    override fun close() {
        finish()
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    /**
     * Saves with the step from the last removeSpending call.
     */
    override fun saveDraft() {
        viewModel.saveDraft(this, reimbursement, caseAnr, step)
    }

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    /**
     * A fresh empty request replaces the old one before the passenger list shows again.
     */
    override fun restart() {
        reimbursement = CreateReimbursement()
        showFragment(CompanionsListFragment.createInstance(), false, BaseACActivity.SlideDirection.NINGUNA)
    }

    /**
     * Replaces the payment infos, then advances to ReimbursementDetailsFragment unless editing.
     */
    override fun saveItems(
        values: List<PaymentInfo>,
        isEdit: Boolean,
        listener: (Boolean) -> Unit
    ) {
        mFirebaseAnalytics.logEvent("NRf_BankAccount", Bundle())
        reimbursement.paymentInfos.clear()
        reimbursement.paymentInfos.addAll(values)
        if (isEdit) {
            listener(true)
            return
        }
        listener(true)
        showFragment(ReimbursementDetailsFragment.create(), true)
    }

    /**
     * Retry send: logged, and failures are not shown as a screen.
     */
    override fun loadFilteredCases(listener: (Boolean, Int, String?, String) -> Unit) {
        mFirebaseAnalytics.logEvent("NRf_Retry", Bundle())
        submitReimbursement(false, listener)
    }

    /**
     * Answers the listener with an empty string before moving on to the required documents.
     */
    override fun loadSpendings(listener: (String) -> Unit) {
        mFirebaseAnalytics.logEvent("NRf_SpendingConcepts", Bundle())
        listener("")
        showFragment(RequiredDocumentsFragment.create(), true)
    }

    /**
     * true requests the requirements for the chosen case (a null id is sent as "") and type, and
     * the requirements observer answers typeListener. false logs a duplicated case and closes.
     */
    override fun setActive(value: Boolean, listener: (Boolean) -> Unit) {
        if (value) {
            mFirebaseAnalytics.logEvent("NRf_SelectRefundType", Bundle())
            typeListener = listener
            viewModel.loadReimbursementRequirements(this, casoSeleccionado.caseId ?: "", selectedReimbursmentType)
            return
        }
        mFirebaseAnalytics.logEvent("NRf_DuplicatedCase", Bundle())
        finish()
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        inputFilesHelper = AttachmentPicker(this)
        // Two retries when the config has no value.
        maxRetries = ConfigStore.getInteger(this, "CreateCaseMaxRetries") ?: 2
        val extraPasajero = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("PARAM_PASAJERO", Pasajero::class.java)
        } else {
            intent.getSerializableExtra("PARAM_PASAJERO") as Pasajero?
        }
        val extraParentesco = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("PARAM_PARENTESCO", Parentesco::class.java)
        } else {
            intent.getSerializableExtra("PARAM_PARENTESCO") as Parentesco?
        }
        val intentDraftGuid = intent.getStringExtra("PARAM_DRAFT_GUID")
        // The intent's guid is only used to load the draft; draftGuid is set later, by the
        // drafts-guid observer.
        draftGuid = null
        // Observers are registered before the first screen is chosen, so results from the requests
        // started below reach them.
        viewModel.getReimbursementType().observe(this) { type ->
            if (type == null) {
                showLoadError()
            } else {
                selectedReimbursmentType = type
            }
        }
        viewModel.getCaseAnr().observe(this) { anr ->
            caseAnr = anr
        }
        // A null case opens the confirmation screen; otherwise it becomes the selected case.
        viewModel.getMyCase().observe(this) { myCase ->
            if (myCase == null) {
                showFragment(ReimbursementConfirmationFragment.create(), true)
            } else {
                casoSeleccionado = myCase
            }
        }
        // Answers setActive's listener with whether requirements arrived, and shows the error
        // dialog when they did not.
        viewModel.getReimbursementResponse().observe(this) { response ->
            reqResponse = response
            typeListener?.invoke(response != null)
            if (response == null) {
                showLoadError()
            }
        }
        // A loaded draft replaces the request; the non-null assertion throws on a null value.
        // Without a draft guid the flow goes to the expense concepts, otherwise the guid observer
        // chooses the screen.
        viewModel.getReimbursement().observe(this) { value ->
            reimbursement = value!!
            if (draftGuid.isNullOrBlank()) {
                showFragment(ExpenseConceptsFragment.newInstance(), true)
            }
        }
        // When launched straight onto a draft, the summary opens with false and showFragment's
        // second argument false; from the normal flow, both are true.
        viewModel.getDraftRefundGuid().observe(this) { guid ->
            draftGuid = guid
            paxListener?.invoke(true)
            if (extraPasajero != null && extraParentesco != null && intentDraftGuid != null && !intentDraftGuid.isBlank()) {
                showFragment(ReimbursementSummaryFragment.newInstance(false), false)
            } else {
                showFragment(ReimbursementSummaryFragment.newInstance(true), true)
            }
        }
        viewModel.getDraftsList().observe(this) { list ->
            if (list == null) {
                showLoadError()
            } else {
                var noDraft = true
                for (item in list) {
                    // This list is requested only from savePassenger, after pasajero is assigned;
                    // a replay that arrives before pasajero is restored matches nothing.
                    if (::pasajero.isInitialized && item.customerId == pasajero.id) {
                        if (!item.drafts.isNullOrEmpty()) {
                            draftGuid = item.drafts.first().draftRefundGuid
                            viewModel.getDraft(this, item.drafts.first().draftRefundGuid)
                            noDraft = false
                        }
                    }
                }
                // No draft for this passenger: go on to the cases with the listener from
                // savePassenger, if one was stored.
                if (noDraft) {
                    val listener = paxListener
                    if (listener != null) {
                        loadCasesAndReintegros(listener)
                    }
                }
            }
        }
        // Example with maxRetries 2: the first and second failures give attempts 1 and 2 and show
        // the fail screen with true; a third gives 3 > 2 and shows it with false.
        viewModel.getSaveDraftResult().observe(this) { saved ->
            binding.frghomeLoadingLayout.visibility = View.GONE
            binding.frghomeLoading.visibility = View.GONE
            draftSaveAttempts++
            if (saved) {
                showFragment(SelfServiceFragment.newInstance(), true)
            } else if (draftSaveAttempts > maxRetries) {
                showFragment(DraftReimbursementFailFragment.newInstance(false), true)
            } else {
                showFragment(DraftReimbursementFailFragment.newInstance(true), true)
            }
        }
        // A draft that fails to load sends the user back to the passenger list.
        viewModel.getDraftResult().observe(this) { loaded ->
            if (!loaded) {
                showFragment(CompanionsListFragment.createInstance(), false, BaseACActivity.SlideDirection.NINGUNA)
            }
        }
        // Launched through newIntentWithPax with a non-blank guid: restore passenger and relation,
        // load that draft and show LoadingFragment until the observers take over.
        if (extraPasajero != null && extraParentesco != null && intentDraftGuid != null && !intentDraftGuid.isBlank()) {
            pasajero = extraPasajero
            viewModel.setPasajero(pasajero)
            parentescoSeleccionado = extraParentesco
            mFirebaseAnalytics.logEvent("NRf_SelectedPax", Bundle())
            viewModel.getDraft(this, intentDraftGuid)
            showFragment(LoadingFragment.create(), false, BaseACActivity.SlideDirection.NINGUNA)
            return
        }
        showFragment(CompanionsListFragment.createInstance(), false, BaseACActivity.SlideDirection.NINGUNA)
    }

    /**
     * Each stored call is passed to cancelIfActive before base teardown; a call never started is
     * null and skipped.
     */
    override fun onDestroy() {
        val typesCall = countryCallRequest
        if (typesCall != null) {
            typesCall.cancelIfActive()
        }
        val sendCall = reimbursementCall
        if (sendCall != null) {
            sendCall.cancelIfActive()
        }
        super.onDestroy()
    }

    /**
     * Only non-null saved values are assigned, so lateinit fields unset at save time stay unset
     * after restore.
     */
    override fun onRestoreInstanceState(stateSaved: Bundle) {
        super.onRestoreInstanceState(stateSaved)
        val state = if (Build.VERSION.SDK_INT >= 33) {
            stateSaved.getSerializable("AtvReintegrosState", AtvReintegrosState::class.java)
        } else {
            stateSaved.getSerializable("AtvReintegrosState") as AtvReintegrosState
        }
        if (state != null) {
            sending = state.isSending
            finished = state.isFinished
            state.reimbursementType?.let { selectedReimbursmentType = it }
            state.createReimbursement?.let { reimbursement = it }
            state.reimbursementTypes?.let { types = it }
            state.reqResponse?.let { reqResponse = it }
            state.spending?.let { selectedSpending = it }
            state.casosPasajeros?.let { casosPasajeros = it }
            state.reintegrosPasajeros?.let { reintegrosPasajeros = it }
            state.myCase?.let { casoSeleccionado = it }
            state.parentesco?.let { parentescoSeleccionado = it }
            state.caseAnr?.let { caseAnr = it }
        }
        val savedPasajero = if (Build.VERSION.SDK_INT >= 33) {
            stateSaved.getSerializable("Pasajero", Pasajero::class.java)
        } else {
            stateSaved.getSerializable("Pasajero") as Pasajero?
        }
        if (savedPasajero != null) {
            pasajero = savedPasajero
        }
    }

    /**
     * Unset lateinit fields are written as null, because reading them would throw; the passenger
     * goes under its own key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            "AtvReintegrosState",
            AtvReintegrosState(
                sending,
                finished,
                if (::selectedReimbursmentType.isInitialized) selectedReimbursmentType else null,
                reimbursement,
                types,
                reqResponse,
                selectedSpending,
                if (::casosPasajeros.isInitialized) casosPasajeros else null,
                if (::reintegrosPasajeros.isInitialized) reintegrosPasajeros else null,
                if (::casoSeleccionado.isInitialized) casoSeleccionado else null,
                if (::parentescoSeleccionado.isInitialized) parentescoSeleccionado else null,
                caseAnr
            )
        )
        outState.putSerializable("Pasajero", if (::pasajero.isInitialized) pasajero else null)
    }

    /**
     * Mirrors the back callback and always reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (sending) {
            Toast.makeText(this, R.string.AC_REINTEGRO_RESUMEN_ENVIANDO, Toast.LENGTH_LONG).show()
        } else if (finished) {
            finish()
            applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
        } else {
            handleBackPress()
        }
        return true
    }

    /**
     * Bundled through putSerializable, so every value it holds must itself be serializable at
     * runtime for the write to succeed.
     */
    class AtvReintegrosState(
        val isSending: Boolean,
        val isFinished: Boolean,
        val reimbursementType: ReimbursementType?,
        val createReimbursement: CreateReimbursement?,
        val reimbursementTypes: List<ReimbursementType>?,
        val reqResponse: ReqResponse?,
        val spending: Spending?,
        val casosPasajeros: List<CasosPasajeros>?,
        val reintegrosPasajeros: List<ReintegrosPasajeros>?,
        val myCase: MyCase?,
        val parentesco: Parentesco?,
        val caseAnr: CaseANR?
    ) : Serializable

    /**
     * newIntent starts the flow at the passenger list; newIntentWithPax adds the extras that
     * onCreate uses to open a draft directly.
     */
    companion object Launcher {
        fun newIntent(context: Context): Intent {
            return Intent(context, AtvReintegros::class.java)
        }

        fun newIntentWithPax(
            context: Context,
            customer: Pasajero,
            parentesco: Parentesco,
            drafGuid: String
        ): Intent {
            val intent = Intent(context, AtvReintegros::class.java)
            intent.putExtra("PARAM_PASAJERO", customer as Serializable)
            intent.putExtra("PARAM_PARENTESCO", parentesco as Serializable)
            // A blank guid makes onCreate ignore all three extras and start at the passenger list.
            intent.putExtra("PARAM_DRAFT_GUID", drafGuid)
            return intent
        }
    }
}
