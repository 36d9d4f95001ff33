/*
 * Runs a multi-step reimbursement request as a single activity that swaps step fragments in and
 * out. Each fragment calls back through the listener interfaces implemented here. The activity
 * loads data through MiACApi and adds each step's input to one CreateReimbursement. The steps run
 * in this order: passenger, then cases and past reimbursements, case, type, requirements, personal
 * documents, specific documents, spending concepts, bank account, summary and send. The send may
 * first create a case from a pending CaseANR. Several lateinit fields are set only by earlier
 * steps, and the sending and refundSent flags control back navigation. The save and restore
 * overrides serialize this shared state so a recreated activity can carry on.
 */
package com.zenneto.zenneto.reimbursementOLD

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat

import com.zenneto.zenneto.R
import com.zenneto.zenneto.anr.AtvANRCase
import com.zenneto.zenneto.api.model.CaseANR
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.api.model.MobileUserLogin
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.api.model.MyReimbursement
import com.zenneto.zenneto.api.model.NewReimbursementReq
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.ReintegrosPasajeros
import com.zenneto.zenneto.api.model.ReqResponse
import com.zenneto.zenneto.data.MiACApi
import com.zenneto.zenneto.databinding.ActivityReintegrosBinding
import com.zenneto.zenneto.miassistcard.clienteunico.CaseSelectionListener
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentsListener
import com.zenneto.zenneto.miassistcard.clienteunico.FilesListener
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerCasesListener
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerSelectionFragment
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerSelectionListener
import com.zenneto.zenneto.miassistcard.clienteunico.PaymentInfoListener
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementTypeListener
import com.zenneto.zenneto.miassistcard.clienteunico.SendResultListener
import com.zenneto.zenneto.miassistcard.clienteunico.SpendingConceptsListener
import com.zenneto.zenneto.miassistcard.clienteunico.SpendingListener
import com.zenneto.zenneto.miassistcard.clienteunico.SummaryListener
import com.zenneto.zenneto.miassistcard.clienteunico.TermsListener
import com.zenneto.zenneto.reimbursementOLD.model.ReimbursementBody
import com.zenneto.zenneto.reimbursementOLD.model.ReimbursementType
import com.zenneto.zenneto.reimbursementOLD.model.createreimbursement.BaseRequirements
import com.zenneto.zenneto.reimbursementOLD.model.createreimbursement.CreateReimbursement
import com.zenneto.zenneto.reimbursementOLD.model.createreimbursement.Document
import com.zenneto.zenneto.reimbursementOLD.model.createreimbursement.PaymentInfo
import com.zenneto.zenneto.reimbursementOLD.model.createreimbursement.Spending
import com.zenneto.zenneto.reimbursementOLD.model.requeriments.Currency
import com.zenneto.zenneto.reimbursementOLD.model.requeriments.SpendingConcept
import com.zenneto.zenneto.reimbursementOLD.service.ReimbursementService
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.InputFilesHelper
import com.zenneto.zenneto.utiles.TitleProvider

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import retrofit2.Call

/**
 * Implements every listed step interface itself, so the whole wizard state lives in this
 * activity's fields and each step's callback mutates it directly.
 */
class AtvReintegros :
    BaseACActivity(),
    PassengerSelectionListener,
    CaseSelectionListener,
    ReimbursementTypeListener,
    DocumentsListener,
    SpendingListener,
    SpendingConceptsListener,
    PaymentInfoListener,
    SummaryListener,
    SendResultListener,
    TermsListener,
    FilesListener,
    PassengerCasesListener,
    TitleProvider {

    companion object Launcher {
        /**
         * The intent carries no extras, because onCreate always begins at passenger selection.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AtvReintegros::class.java)
        }
    }

    /**
     * Enabled from construction. While a send is in flight, back only shows a toast. After any
     * send result it closes the activity instead of stepping back into the finished wizard.
     * Otherwise it defers to navigateBack. onSupportNavigateUp repeats the same three-way choice.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (sending) {
                    Toast.makeText(this@AtvReintegros, R.string.AC_REINTEGRO_RESUMEN_ENVIANDO, Toast.LENGTH_LONG).show()
                } else {
                    if (refundSent) {
                        finish()
                        applyTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
                    } else {
                        navigateBack()
                    }
                }
            }
        }

    /**
     * Set true when submitReimbursement or startSending begins, and reset to false inside the
     * createCaseANR and createReimbursement callbacks.
     */
    private var sending: Boolean = false
    /**
     * Set true as soon as the createReimbursement callback runs, whether the send succeeded or
     * failed.
     */
    private var refundSent: Boolean = false

    /**
     * Pending requests kept so onDestroy can cancel them; typesCall and createCall are assigned
     * the same way.
     */
    private var requirementsCall: Call<*>? = null
    private var createCall: Call<*>? = null
    private var typesCall: Call<*>? = null
    /**
     * Assigned only by selectReimbursementType or by restore. Reading it earlier throws, which is
     * why getSelectedReimbursementType and onSaveInstanceState check isInitialized first.
     */
    private lateinit var selectedReimbursmentType: ReimbursementType

    /**
     * Null until loadReimbursementTypes gets a non-empty list; getReimbursementTypes returns an
     * empty list meanwhile.
     */
    private var reimbursementTypes: MutableList<ReimbursementType>? = null

    private lateinit var binding: ActivityReintegrosBinding

    /**
     * Requirements response from loadRequirements. It is the source for currencies, terms,
     * spending concepts, both document type lists and the deposit info.
     */
    private var requirements: ReqResponse? = null

    /**
     * The request assembled step by step; restore replaces the whole object.
     */
    private var reimbursement: CreateReimbursement = CreateReimbursement()

    /**
     * Set by selectCase or restore. getSelectedCase falls back to an empty MyCase when it is
     * unset.
     */
    private lateinit var casoSeleccionado: MyCase
    private var selectedSpending: Spending? = null
    /**
     * Case lists for every customer, fetched in selectPassenger; loadPassengerCases picks the
     * entry for the selected passenger.
     */
    private var casosPasajeros: MutableList<CasosPasajeros>? = null
    /**
     * Past reimbursements per customer. getCaseReimbursements filters them by passenger, case and
     * type.
     */
    private lateinit var reintegrosPasajeros: List<ReintegrosPasajeros>

    private lateinit var pasajero: Pasajero
    private lateinit var parentescoSeleccionado: Parentesco
    /**
     * A case described in the AtvANRCase result. While it is non-null and the case id is empty,
     * submitReimbursement creates the case before sending.
     */
    private var caseAnr: CaseANR? = null

    /**
     * Zero until a successful send stores the id returned in the response.
     */
    private var benefitId: Int = 0

    private lateinit var inputFilesHelper: InputFilesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReintegrosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before any fragment calls getInputFilesHelper or attachFiles.
        inputFilesHelper = InputFilesHelper(this)

        // Every start of the activity opens on the passenger selection step.
        showFragmentWithTransition(PassengerSelectionFragment.newInstance(), false, BaseACActivity.Transition.NINGUNA)
        onBackPressedDispatcher.addCallback(this, getBackPressedCallback())
    }

    /**
     * Cancels the three tracked calls through CallUtils before the base class tears down.
     */
    override fun onDestroy() {
        if (typesCall != null) {
            CallUtils.cancel(typesCall!!)
        }
        if (requirementsCall != null) {
            CallUtils.cancel(requirementsCall!!)
        }
        if (createCall != null) {
            CallUtils.cancel(createCall!!)
        }
        super.onDestroy()
    }

    /**
     * listener(true) runs as soon as any response arrives, even an empty one, so the caller's
     * waiting state ends either way. The type step opens only when the list has at least one
     * entry; a null or empty list shows the error dialog.
     */
    private fun loadReimbursementTypes(
        passenger: Pasajero,
        listener: (Boolean) -> Unit,
    ) {
        typesCall =
            MiACApi.getReimbursementTypes(this, passenger.countryCode) { typesResponse ->
                listener(true)

                if (typesResponse?.responseList != null && typesResponse.responseList.isNotEmpty()) {
                    reimbursementTypes = typesResponse.responseList
                    showFragment(ReimbursementTypeFragment.newInstance(), true)
                } else {
                    showErrorDialog()
                }
            }
    }

    private fun showErrorDialog() {
        // Skips the dialog when the activity is already finishing.
        if (!isFinishing) {
            DialogHelper.createDialog(this, R.string.app_name, R.string.dialog_loading_toast_error, R.string.dialog_ok)?.show()
        }
    }

    /**
     * The request identifies the passenger by national id and country code. The callback also
     * reads pasajero, casoSeleccionado and selectedReimbursmentType, so all three must already be
     * set.
     */
    private fun loadRequirements(
        passenger: Pasajero,
        reimbursementTypeId: Int,
    ) {
        val user = MobileUserLogin(passenger.nationalId, passenger.countryCode)
        val newReq = NewReimbursementReq(user, reimbursementTypeId)

        requirementsCall =
            MiACApi.getRequirements(this, newReq) { reqResponse ->
                if (reqResponse == null) {
                    showErrorDialog()
                } else {
                    requirements = reqResponse

                    // Keeps only the date part of the birth date. For example,
                    // "1990-05-12T00:00:00" and "1990-05-12 00:00:00" both become "1990-05-12". A
                    // null birth date is sent as an empty string.
                    var birthDate: String? = pasajero.birthDate
                    if (birthDate != null) {
                        if (birthDate.contains("T")) {
                            birthDate = birthDate.split("T")[0]
                        }
                        if (birthDate.contains(" ")) {
                            birthDate = birthDate.split(" ")[0]
                        }
                    }
                    // The requester can differ from the passenger. ReimbursementBody gets the
                    // passenger's id and country, while the last two arguments carry the logged-in
                    // user's.
                    val usuario: Pasajero = Pasajero.usuarioActual(this)
                    // casoSeleccionado.caseId must be non-null here or the !! throws. An ANR case
                    // that was not created yet can still carry an empty string, which
                    // submitReimbursement later replaces.
                    reimbursement.baseRequirements =
                        BaseRequirements(
                            0,
                            ReimbursementBody(pasajero.nationalId, pasajero.countryCode),
                            casoSeleccionado.caseId!!,
                            birthDate ?: "",
                            usuario.nationalId,
                            usuario.countryCode,
                        )
                    reimbursement.baseRequirements?.reimbursmentTypeId = selectedReimbursmentType.idType
                    reimbursement.reimbursementType = selectedReimbursmentType
                    // Only the first deposit info entry is used. With an empty list this is null,
                    // and loadPaymentInfos then builds nothing.
                    reimbursement.depositInfo = reqResponse.depositInfo.firstOrNull()
                    // Fresh empty document lists make loadPersonalDocuments and
                    // loadSpecificDocuments fill them again from the new requirements.
                    reimbursement.personalDocuments = ArrayList()
                    reimbursement.specificDocuments = ArrayList()

                    showFragment(PersonalDocumentsFragment.newInstance(), true)
                }
            }
    }

    /**
     * Runs the build and send on a new plain thread, so building the request does not block the
     * main thread.
     */
    private fun startSending(
        enviarError: Boolean,
        listener: (Boolean, String) -> Unit,
    ) {
        sending = true
        val t = Thread { sendReimbursementAsync(listener, enviarError) }
        t.start()
    }

    private fun sendReimbursementAsync(
        listener: (Boolean, String) -> Unit,
        enviarError: Boolean,
    ) {
        // ReimbursementService turns the collected reimbursement and passenger into the request
        // body.
        val reimbursementPost =
            ReimbursementService.buildPostReimbursement(
                context = this,
                reimbursement = reimbursement,
                pasajero = pasajero,
            )

        createCall =
            MiACApi.createReimbursement(this, reimbursementPost) { response ->
                sending = false
                refundSent = true
                val responseReimbursement = response?.body()
                // Success requires four things: a response, an HTTP success status, a parsed body
                // and isStatusCodeOk on that body.
                if (response != null && response.isSuccessful && responseReimbursement != null && responseReimbursement.isStatusCodeOk) {
                    val params = Bundle()
                    // Kept so getBenefitId can supply it to the success step.
                    benefitId = responseReimbursement.responseEntity.benefitId
                    params.putInt("customer_id", Pasajero.usuarioActual(this).id)
                    params.putInt("reimbursement_user", pasajero.id)
                    params.putString("reimbursement_case", reimbursement.baseRequirements!!.caseId)
                    params.putString("tipo_reintegro", reimbursement.reimbursementType!!.description)

                    listener(true, "")

                    showFragment(SendSuccessFragment.newInstance(), true)
                    getAnalytics().logEvent("NRf_RefundSent", params)
                } else {
                    // Failure analytics carry the same four identifiers as success. The response
                    // fields are added only when a body was parsed, which Retrofit does only for
                    // successful HTTP statuses; otherwise errorString stays empty.
                    val params = Bundle()
                    params.putInt("customer_id", Pasajero.usuarioActual(this).id)
                    params.putInt("reimbursement_user", pasajero.id)
                    params.putString("reimbursement_case", reimbursement.baseRequirements!!.caseId)
                    params.putString("tipo_reintegro", reimbursement.reimbursementType!!.description)

                    var errorString = ""

                    if (response?.body() != null) {
                        val responseError = response.body()
                        if (responseError != null) {
                            params.putString("response_status", "${responseError.statusCode}")
                            params.putString("response_eventtable", responseError.applicationEventTableName)
                            params.putString("response_errorid", "${responseError.errorId}")
                            params.putString("response_message", responseError.message)
                            errorString = responseError.message
                        }
                    }
                    listener(false, errorString)
                    // On the retry path (enviarError false) only the listener learns of the
                    // failure. No error fragment opens and no event is logged, so the retry screen
                    // stays in place.
                    if (enviarError) {
                        showFragment(SendErrorFragment.newInstance(), true)
                        getAnalytics().logEvent("ErrorAlEnviarReintegro", params)
                    }
                }
            }
    }

    /**
     * Requires loadRequirements to have filled baseRequirements. When the case id is empty and a
     * CaseANR is pending, the case is created first and the send follows only after that succeeds.
     * In every other case the send starts at once.
     */
    private fun submitReimbursement(
        enviarError: Boolean,
        listener: (Boolean, String) -> Unit,
    ) {
        sending = true
        if (reimbursement.baseRequirements!!.caseId.isEmpty() && caseAnr != null) {
            // Uses the logged-in user's email by default. The value typed into the first payment
            // field whose type is "email", in any letter case, replaces it.
            var email = Pasajero.usuarioActual(this).email
            reimbursement.paymentInfos.firstOrNull { info -> info.paymentRequieredInfo!!.valueType.equals("email", ignoreCase = true) }?.let { email = it.value }
            caseAnr!!.paxEmail = email ?: ""
            MiACApi.createCaseANR(this, caseAnr!!) { response ->
                sending = false
                if (response != null) {
                    // Only status 200 with a response entity counts as success. Clearing caseAnr
                    // and storing the new case id make a later retry skip this branch, so the case
                    // is never created twice.
                    if (response.statusCode == 200 && response.responseEntity != null) {
                        val params = Bundle()
                        getAnalytics().logEvent("NRf_ANRCreate", params)

                        caseAnr = null
                        reimbursement.baseRequirements!!.caseId = response.responseEntity.caseID
                        startSending(enviarError, listener)
                    } else {
                        // Both failure branches report an empty message and show the error
                        // fragment only on the first attempt.
                        listener(false, "")
                        if (enviarError) {
                            showFragment(SendErrorFragment.newInstance(), true)
                        }
                    }
                } else {
                    listener(false, "")
                    if (enviarError) {
                        showFragment(SendErrorFragment.newInstance(), true)
                    }
                }
            }
        } else {
            startSending(enviarError, listener)
        }
    }

    /**
     * The first send from the summary passes enviarError true. The analytics event is logged right
     * after the asynchronous submit starts, without waiting for its result.
     */
    override fun sendReimbursement(listener: (Boolean, String) -> Unit) {
        submitReimbursement(true, listener)
        val params = Bundle()
        getAnalytics().logEvent("NRf_ANRSendForm", params)
    }

    override fun getCurrencies(): MutableList<Currency> {
        return requirements?.currencies ?: ArrayList()
    }

    /**
     * Finds the first entry whose customerId equals the selected passenger's id and keeps only
     * that entry's reimbursements for the selected case and type. For example, with entries for
     * case A type 3 and case B type 3 and selection A/3, one item is returned. A null
     * reimbursement list gives an empty result. When no entry matches the passenger, it throws
     * NoSuchElementException.
     */
    override fun getCaseReimbursements(): MutableList<MyReimbursement> {
        val i: Iterator<ReintegrosPasajeros> = reintegrosPasajeros.iterator()

        while (i.hasNext()) {
            val next = i.next()

            if (next.customerId == pasajero.id) {
                val result: List<MyReimbursement>? = next.reimbursements
                val final: MutableList<MyReimbursement> = ArrayList()
                if (result != null) {
                    for (r in result) {
                        if (r.caseId == casoSeleccionado.caseId && r.typeId == selectedReimbursmentType.idType) {
                            final.add(r)
                        }
                    }
                }
                return final
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun getInputFilesHelper(): InputFilesHelper {
        return inputFilesHelper
    }

    /**
     * The list is cleared and refilled in place, so the object returned by loadPersonalDocuments
     * and getPersonalDocuments stays the same.
     */
    override fun savePersonalDocuments(
        documents: MutableList<Document>,
        listener: (Boolean) -> Unit,
    ) {
        val params = Bundle()
        getAnalytics().logEvent("NRf_PersonalDocuments", params)

        reimbursement.personalDocuments.clear()
        reimbursement.personalDocuments.addAll(documents)

        listener(true)

        showFragment(SpecificDocumentsFragment.newInstance(), true)
    }

    override fun getCountryCode(): Int {
        // Falls back to the logged-in user's country before a passenger is chosen.
        return if (::pasajero.isInitialized) pasajero.countryCode else Pasajero.usuarioActual(this).countryCode
    }

    override fun getTermsAndConditions(): String {
        return requirements?.termsAndConditions ?: ""
    }

    /**
     * Only records the choice. Requirements are loaded later by confirmCase.
     */
    override fun selectReimbursementType(
        value: ReimbursementType,
        listener: (Boolean) -> Unit,
    ) {
        selectedReimbursmentType = value
        listener(true)
    }

    /**
     * Builds one blank PaymentInfo per required deposit field, using the field's name, and only
     * while the list is empty, so entered values survive a return to this step. A field with a
     * null name makes the !! throw.
     */
    override fun loadPaymentInfos(): MutableList<PaymentInfo> {
        if (reimbursement.depositInfo != null && reimbursement.paymentInfos.isEmpty()) {
            reimbursement.paymentInfos = ArrayList()
            for (c in reimbursement.depositInfo!!.paymentRequieredInfo) {
                reimbursement.paymentInfos.add(PaymentInfo(c, c.name!!, ""))
            }
        }
        return reimbursement.paymentInfos
    }

    override fun newSpending() {
        // Clearing the selection makes SpendingFragment open empty; editSpending sets it instead.
        selectedSpending = null
        showFragment(SpendingFragment.newInstance(), true)
    }

    override fun selectCase(
        case: MyCase,
        listener: (Boolean) -> Unit,
    ) {
        // Without a selected passenger, for example after a recreation that restored none, the
        // wizard closes instead of loading types.
        if (::pasajero.isInitialized) {
            val params = Bundle()
            getAnalytics().logEvent("NRf_SelectedCase", params)
            casoSeleccionado = case
            loadReimbursementTypes(pasajero, listener)
        } else {
            finish()
            applyTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
        }
    }

    override fun showTerms() {
        showFragment(TermsFragment.newInstance(), true)
    }

    override fun saveBankAccount(
        values: MutableList<PaymentInfo>,
        listener: (Boolean) -> Unit,
    ) {
        val params = Bundle()
        getAnalytics().logEvent("NRf_BankAccount", params)

        // Replaces the payment values in place and moves on to the summary step.
        reimbursement.paymentInfos.clear()
        reimbursement.paymentInfos.addAll(values)
        showFragment(SummaryFragment.newInstance(), true)
    }

    override fun retrySend(listener: (Boolean, String) -> Unit) {
        val params = Bundle()
        getAnalytics().logEvent("NRf_Retry", params)
        // Retries pass enviarError false, so a failed retry does not open another error fragment.
        submitReimbursement(false, listener)
    }

    /**
     * Holds the listener given to reportUnknownCase until the AtvANRCase result arrives.
     */
    private var pendingListener: ((Boolean) -> Unit)? = null

    override fun reportUnknownCase(listener: (Boolean) -> Unit) {
        if (::pasajero.isInitialized) {
            val params = Bundle()
            getAnalytics().logEvent("NRf_UnknownCase", params)
            pendingListener = listener

            // Opens the ANR case screen for the selected passenger with a slide animation; its
            // result is handled by resultLauncher.
            resultLauncher.launch(
                AtvANRCase.createIntent(pasajero.id, this),
                ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                ),
            )
        } else {
            finish()
            applyTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * activity result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // The new case's issue date is the current local time, formatted as "yyyy-MM-dd
                // HH:mm:ss" in the default locale.
                val pattern = "yyyy-MM-dd HH:mm:ss"
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                val date: String = simpleDateFormat.format(Date())
                // Stores the returned CaseANR so submitReimbursement can create the case when
                // CASE_ID is empty.
                caseAnr = result.data!!.getSerializableExtra("CASE_ANR") as CaseANR?
                val myCase =
                    MyCase(
                        caseId = result.data!!.getStringExtra("CASE_ID"),
                        issueDate = date,
                        language = "es-ES",
                    )
                // The pending listener is told true now and again when the timer ends.
                pendingListener?.invoke(true)
                // Short delay before selecting the newly created case
                object : CountDownTimer(1000, 1000) {
                    // CountDownTimer(1000, 1000) gives no useful tick. onFinish runs about one
                    // second later and selects the new case with a no-op listener, which leads on
                    // to loading reimbursement types.
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        pendingListener?.invoke(true)
                        selectCase(myCase) {}
                    }
                }.start()
            } else {
                // A cancelled result or one without data reports false to the waiting caller.
                pendingListener?.invoke(false)
            }
        }

    override fun getScreenTitle(): String {
        return getString(R.string.AC_REINTEGRO_TITULO)
    }

    override fun getSelectedSpending(): Spending? {
        return selectedSpending
    }

    /**
     * Starts two requests together and tracks their completion with local flags. Whichever
     * callback finishes second sees both flags true, opens case selection and reports true. The
     * local reintegrosPasajeros shadows the field, which is therefore written through this.
     */
    override fun selectPassenger(
        unPasajero: Pasajero,
        parentesco: Parentesco,
        listener: (Boolean) -> Unit,
    ) {
        this.pasajero = unPasajero
        parentescoSeleccionado = parentesco

        val params = Bundle()
        var customerCases = false
        var reintegrosPasajeros = false
        getAnalytics().logEvent("NRf_SelectedPax", params)

        // Cases are requested for the logged-in user's id, not the chosen passenger's. An empty
        // result counts as a failure and shows the error dialog.
        MiACApi.getAllCases(this, Pasajero.usuarioActual(this).id) { responseEntity ->
            if (!responseEntity.isEmpty()) {
                casosPasajeros = responseEntity
                customerCases = true
                if (customerCases && reintegrosPasajeros) {
                    showFragment(CaseSelectionFragment.newInstance(), true)
                    listener(true)
                }
            } else {
                showErrorDialog()
                listener(false)
            }
        }

        // Only a null list counts as a failure here; an empty list is accepted. If both requests
        // fail, the dialog and listener(false) happen twice.
        MiACApi.getAllReimbursements(this) { reimbursement ->
            if (reimbursement != null) {
                this.reintegrosPasajeros = reimbursement
                reintegrosPasajeros = true
                if (customerCases && reintegrosPasajeros) {
                    showFragment(CaseSelectionFragment.newInstance(), true)
                    listener(true)
                }
            } else {
                showErrorDialog()
                listener(false)
            }
        }
    }

    override fun saveSpecificDocuments(
        documents: MutableList<Document>,
        listener: (Boolean) -> Unit,
    ) {
        val params = Bundle()
        getAnalytics().logEvent("NRf_SpecificDocuments", params)

        reimbursement.specificDocuments.clear()
        reimbursement.specificDocuments.addAll(documents)

        listener(true)

        showFragment(SpendingConceptsFragment.newInstance(), true)
    }

    override fun addSpending(
        value: Spending,
        listener: (String) -> Unit,
    ) {
        // Inserting at index 0 keeps the newest spending first; the empty string means no error.
        reimbursement.spendings.add(0, value)

        listener("")
    }

    override fun confirmCase(
        enviarError: Boolean,
        listener: (Boolean) -> Unit,
    ) {
        // True continues by loading requirements for the chosen type. False logs a duplicated-case
        // event and closes the wizard.
        if (enviarError) {
            val params = Bundle()
            getAnalytics().logEvent("NRf_SelectRefundType", params)
            loadRequirements(pasajero, selectedReimbursmentType.idType)
        } else {
            val params = Bundle()
            getAnalytics().logEvent("NRf_DuplicatedCase", params)
            finish()
            applyTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
        }
    }

    override fun loadPersonalDocuments(): MutableList<Document> {
        val done: ReqResponse? = requirements
        // Seeds one Document per default document type only when the list is empty. It returns the
        // live list, so fragment edits land in the reimbursement directly.
        if (done != null && reimbursement.personalDocuments.isEmpty()) {
            for (t in done.documentTypeDefault) {
                reimbursement.personalDocuments.add(Document(t))
            }
        }

        return reimbursement.personalDocuments
    }

    override fun close() {
        finish()
        applyTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
    }

    override fun getParentesco(): Parentesco {
        return parentescoSeleccionado
    }

    override fun getSelectedReimbursementType(): ReimbursementType {
        // Returns a fresh ReimbursementType when none is chosen, so callers never hit the
        // uninitialized lateinit.
        return if (::selectedReimbursmentType.isInitialized) selectedReimbursmentType else ReimbursementType()
    }

    /**
     * This activity only creates reimbursements, so edit mode is always off.
     */
    override fun isEditMode(): Boolean {
        return false
    }

    /**
     * Set only through setEmail. It is separate from the email that submitReimbursement derives
     * for the ANR case.
     */
    private var email: String = ""

    override fun getEmail(): String {
        return email
    }

    override fun getPaymentInfos(): MutableList<PaymentInfo> {
        return reimbursement.paymentInfos
    }

    override fun getBenefitId(): Int {
        return benefitId
    }

    override fun getSpendings(): MutableList<Spending> {
        return reimbursement.spendings
    }

    override fun attachFiles(
        filesPath: ArrayList<String>,
        includeMoreButton: Boolean,
        listener: (Boolean) -> Unit,
    ) {
        // File handling, including the extra-button choice, is delegated to the shared
        // InputFilesHelper.
        inputFilesHelper.handleFiles(filesPath, includeMoreButton, listener)
    }

    override fun getSelectedCase(): MyCase {
        return if (::casoSeleccionado.isInitialized) casoSeleccionado else MyCase()
    }

    override fun loadSpecificDocuments(): MutableList<Document> {
        val done: ReqResponse? = requirements

        // Same lazy seeding as personal documents, but from the requirement's specific document
        // types.
        if (done != null && reimbursement.specificDocuments.isEmpty()) {
            for (t in done.documentType) {
                reimbursement.specificDocuments.add(Document(t))
            }
        }

        return reimbursement.specificDocuments
    }

    override fun getPasajero(): Pasajero {
        // Falls back to the logged-in user when no passenger is chosen.
        return if (::pasajero.isInitialized) pasajero else Pasajero.usuarioActual(this)
    }

    override fun confirmSpendingConcepts(listener: (String) -> Unit) {
        val params = Bundle()
        getAnalytics().logEvent("NRf_SpendingConcepts", params)
        // Reports no error message, then advances to bank account entry.
        listener("")
        showFragment(BankAccountFragment.newInstance(), true)
    }

    override fun getScreenSubtitle(): String {
        return getString(R.string.AC_REINTEGRO_SUBTITULO)
    }

    // Guardar estado de la instancia
    class AtvReintegrosState(
        private val sending: Boolean,
        private val refundSent: Boolean,
        private val selectedType: ReimbursementType?,
        private val reimbursement: CreateReimbursement?,
        private val reimbursementTypes: MutableList<ReimbursementType>?,
        private val requirements: ReqResponse?,
        private val spending: Spending?,
        private val customerCases: MutableList<CasosPasajeros>?,
        private val reintegrosPasajeros: List<ReintegrosPasajeros>?,
        private val selectedCase: MyCase?,
        private val relationship: Parentesco?,
        private val caseAnr: CaseANR?,
    ) : Serializable {
        /**
         * The constructor values are private, so these getters are the only way to read them.
         * onRestoreInstanceState copies back only the ones that are non-null.
         */
        fun getCaseAnr() = caseAnr
        fun getCase() = selectedCase
        fun getCustomerCases() = customerCases
        fun isRefundSent() = refundSent
        fun getReimbursement() = reimbursement
        fun isSending() = sending
        fun getRelationship() = relationship
        fun getReimbursementTypes() = reimbursementTypes
        fun getReintegrosPasajeros() = reintegrosPasajeros
        fun getReqResponse() = requirements
        fun getSelectedType() = selectedType
        fun getSelectedSpending() = spending
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Unset lateinit fields are saved as null, so restore can leave them unset and the
        // isInitialized checks stay valid.
        val selectedTypeSave = if (::selectedReimbursmentType.isInitialized) selectedReimbursmentType else null
        val selectedCaseSave = if (::casoSeleccionado.isInitialized) casoSeleccionado else null
        val selectedRelationshipSave = if (::parentescoSeleccionado.isInitialized) parentescoSeleccionado else null
        val customerCasesSave = casosPasajeros
        val reintegrosPasajerosSave = if (::reintegrosPasajeros.isInitialized) reintegrosPasajeros else null

        // Every object in this state must be Serializable for the bundle to be written.
        outState.putSerializable(
            "AtvReintegrosState",
            AtvReintegrosState(
                sending,
                refundSent,
                selectedTypeSave,
                reimbursement,
                reimbursementTypes,
                requirements,
                selectedSpending,
                customerCasesSave,
                reintegrosPasajerosSave,
                selectedCaseSave,
                selectedRelationshipSave,
                caseAnr,
            ),
        )
        val pasajeroSave = if (::pasajero.isInitialized) pasajero else null
        // The passenger is stored under its own key, outside AtvReintegrosState.
        outState.putSerializable("Pasajero", pasajeroSave)
    }

    override fun onRestoreInstanceState(stateSaved: Bundle) {
        super.onRestoreInstanceState(stateSaved)

        // From API 33 the typed getSerializable overload is used; older versions cast the untyped
        // result.
        val state =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stateSaved.getSerializable("AtvReintegrosState", AtvReintegrosState::class.java)
            } else {
                stateSaved.getSerializable("AtvReintegrosState") as AtvReintegrosState
            }
        // Each field is overwritten only by a non-null saved value, so anything missing keeps its
        // default or stays uninitialized.
        if (state != null) {
            sending = state.isSending()
            refundSent = state.isRefundSent()

            if (state.getSelectedType() != null) {
                selectedReimbursmentType = state.getSelectedType()!!
            }

            if (state.getReimbursement() != null) {
                reimbursement = state.getReimbursement()!!
            }

            if (state.getReimbursementTypes() != null) {
                reimbursementTypes = state.getReimbursementTypes()
            }

            if (state.getReqResponse() != null) {
                requirements = state.getReqResponse()
            }

            if (state.getSelectedSpending() != null) {
                selectedSpending = state.getSelectedSpending()
            }

            if (state.getCustomerCases() != null) {
                casosPasajeros = state.getCustomerCases()
            }

            if (state.getReintegrosPasajeros() != null) {
                reintegrosPasajeros = state.getReintegrosPasajeros()!!
            }

            if (state.getCase() != null) {
                casoSeleccionado = state.getCase()!!
            }

            if (state.getRelationship() != null) {
                parentescoSeleccionado = state.getRelationship()!!
            }

            if (state.getCaseAnr() != null) {
                caseAnr = state.getCaseAnr()!!
            }
        }

        val pasajero =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stateSaved.getSerializable("Pasajero", Pasajero::class.java)
            } else {
                stateSaved.getSerializable("Pasajero") as Pasajero?
            }

        // Without a saved passenger, pasajero stays unset. selectCase and reportUnknownCase then
        // close the activity.
        if (pasajero != null) {
            this.pasajero = pasajero
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (sending) {
            Toast.makeText(this, R.string.AC_REINTEGRO_RESUMEN_ENVIANDO, Toast.LENGTH_LONG).show()
        } else {
            if (refundSent) {
                finish()
                applyTransition(BaseACActivity.Transition.ENTRAR_IZQUIERDA)
            } else {
                navigateBack()
            }
        }
        // Returns true in every branch, marking the up action handled.
        return true
    }

    override fun getFragmentContainerId(): Int {
        // The container the base class uses for the step fragments.
        return R.id.main_frgcontainer
    }

    override fun getPersonalDocuments(): MutableList<Document> {
        return reimbursement.personalDocuments
    }

    override fun getSpendingConcepts(): MutableList<SpendingConcept> {
        return requirements?.spendingConcepts ?: ArrayList()
    }

    override fun editSpending(value: Spending) {
        selectedSpending = value

        showFragment(SpendingFragment.newInstance(), true)
    }

    override fun getReimbursementTypes(): MutableList<ReimbursementType> {
        return reimbursementTypes ?: ArrayList()
    }

    override fun removeSpending(value: Spending) {
        // Removes the first spending equal to the value, if there is one.
        reimbursement.spendings.remove(value)
    }

    override fun getBackPressedCallback(): OnBackPressedCallback {
        return backPressedCallback
    }

    override fun logSendError() {
        val params = Bundle()
        // Logs the same event name as the first-send failure path.
        getAnalytics().logEvent("ErrorAlEnviarReintegro", params)
    }

    override fun setEmail(email: String) {
        this.email = email
    }

    /**
     * Passes on the first case list whose customerId matches the selected passenger. The listener
     * is not called when there is no match or the list was never loaded, and pasajero must already
     * be set.
     */
    override fun loadPassengerCases(listener: (CasosPasajeros) -> Unit) {
        val item =
            casosPasajeros?.firstOrNull { cc -> cc.customerId == pasajero.id }
        if (item != null) {
            listener(item)
        }
    }
}
