/*
 * Backs the reimbursement screens with the Android LiveData they observe, either for a new
 * reimbursement or for one rebuilt from a saved draft. A new reimbursement goes through
 * loadReimbursementRequirements, which asks the API for the type's requirements and publishes an
 * empty CreateReimbursement. Drafts are listed, saved, loaded and deleted with coroutines in
 * viewModelScope, each reporting success as a Boolean LiveData. Loading a draft restores the case,
 * then chains prefillFromDraft, getReimbursementTypes, getRequirements and
 * onDraftRequirementsLoaded through callbacks to fill the form with the saved values. The
 * passenger must be set with setPasajero first, because the request bodies are built from it.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CaseANR
import com.zenneto.zenneto.api.model.GetDraftReimbursement
import com.zenneto.zenneto.api.model.GetDraftReimbursementParams
import com.zenneto.zenneto.api.model.GetDraftReimbursementResponse
import com.zenneto.zenneto.api.model.ListDraftReimbursement
import com.zenneto.zenneto.api.model.ListDraftReimbursementParams
import com.zenneto.zenneto.api.model.ListDraftReimbursementResponse
import com.zenneto.zenneto.api.model.MobileUserLogin
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.api.model.NewReimbursementReq
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.ReqResponse
import com.zenneto.zenneto.api.model.SaveDraftReimbursement
import com.zenneto.zenneto.api.model.SaveDraftReimbursementParams
import com.zenneto.zenneto.api.model.SaveDraftReimbursementResponse
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.reimbursement.model.ReimbursementBody
import com.zenneto.zenneto.reimbursement.model.ReimbursementType
import com.zenneto.zenneto.reimbursement.model.createreimbursement.BaseRequirements
import com.zenneto.zenneto.reimbursement.model.createreimbursement.CreateReimbursement
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document
import com.zenneto.zenneto.reimbursement.model.createreimbursement.DocumentFile
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.reimbursement.service.ReimbursementService
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.DateUtils
import com.zenneto.zenneto.utiles.DefaultParametersParams
import com.zenneto.zenneto.utiles.cancelIfActive
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.Locale

class ReimbursementViewModel : ViewModel() {

    /**
     * Reference to the latest coroutine started by saveDraft, getDraft or listDrafts; each launch
     * overwrites it, and onCleared cancels the one it holds.
     */
    private var loadJob: Job? = null
    private var deleteJob: Job? = null
    /**
     * Passenger the requests are built for; loadReimbursementRequirements does nothing and
     * saveDraft returns early while it is null.
     */
    private var pasajero: Pasajero? = null
    /**
     * Holds only the requirements call made by loadReimbursementRequirements, so onCleared can
     * cancel it if it is still running.
     */
    private var requestCall: Call<*>? = null

    private val caseAnrLiveData = MutableLiveData<CaseANR?>()
    /**
     * Starts as a placeholder case with empty strings, zeros and false flags, so observers see a
     * non-null value until a draft replaces it; getDraft sets it to null only for a voided case.
     */
    private val myCaseLiveData = MutableLiveData(MyCase("", null, null, "", null, null, null, null, null, null, null, 0, 0, null, null, false, false, false, "es-ES"))
    private val draftsLiveData = MutableLiveData<List<ListDraftReimbursement>?>()
    private val reimbursementResponseLiveData = MutableLiveData<ReqResponse?>()
    private val reimbursementLiveData = MutableLiveData<CreateReimbursement?>()
    private val reimbursementTypeLiveData = MutableLiveData<ReimbursementType?>()
    private val saveDraftResultLiveData = MutableLiveData<Boolean>()
    private val getDraftResultLiveData = MutableLiveData<Boolean>()
    private val deleteDraftResultLiveData = MutableLiveData<Boolean>()
    private val paymentInfosLiveData = MutableLiveData<ArrayList<PaymentInfo>?>()
    private val pasajeroLiveData = MutableLiveData<Pasajero?>()
    private val specificDocumentsLiveData = MutableLiveData<ArrayList<Document>?>()
    private val personalDocumentsLiveData = MutableLiveData<ArrayList<Document>?>()
    private val draftRefundGuidLiveData = MutableLiveData<String?>()

    fun getPasajero(): Pasajero? = pasajero

    fun setPasajero(pasajero: Pasajero) {
        this.pasajero = pasajero
    }


    /**
     * Requests the requirements of the given reimbursement type and builds an empty CreateReimbursement for the case.
     */
    fun loadReimbursementRequirements(context: Context, caseId: String, reimbursementType: ReimbursementType) {
        // Without a passenger no request is sent and no LiveData changes.
        pasajero?.let {
            val usuarioReq = MobileUserLogin(it.nationalId, it.countryCode)
            val apiClient = MyACApiClient
            requestCall = apiClient.getRequirements(context, NewReimbursementReq(usuarioReq, reimbursementType.idType)) { response ->
                if(response == null) {
                    // Observers get null here, and reimbursementLiveData keeps its previous value.
                    reimbursementResponseLiveData.value = null
                }else{
                    reimbursementResponseLiveData.value = response
                    var birthDate = it.birthDate
                    // Keeps only the date part of a timestamp: a value like "<date>T<time>" or
                    // "<date> <time>" becomes "<date>", cutting at the first T and then at the
                    // first space.
                    if(birthDate != null && birthDate.contains("T")) birthDate = birthDate.split("T")[0]
                    if(birthDate != null && birthDate.contains(" ")) birthDate = birthDate.split(" ")[0]
                    var reimbursementRequirements = CreateReimbursement()
                    var usuarioActual = Pasajero.usuarioActual(context)
                    reimbursementRequirements.baseRequirements = BaseRequirements(reimbursementType.idType,
                            ReimbursementBody(it.nationalId ?: "", it.countryCode), caseId, null, null, null,
                            birthDate?:"", usuarioActual.nationalId, usuarioActual.countryCode) //para enviar pasajero que usa la app movil
                    reimbursementRequirements.reimbursementType = reimbursementType
                    // Only the first deposit option is used; it is null when the response lists
                    // none.
                    reimbursementRequirements.depositInfo = response.depositInfo.firstOrNull()
                    reimbursementRequirements.paymentInfos = arrayListOf()
                    // An empty depositInfo list leaves no payment fields, as in the draft path; a
                    // required field with a null name throws.
                    reimbursementRequirements.depositInfo?.paymentRequieredInfo?.forEach { p ->
                        reimbursementRequirements.paymentInfos.add(PaymentInfo(p, p.name!!, ""))
                    }
                    reimbursementRequirements.personalDocuments = arrayListOf()
                    reimbursementRequirements.specificDocuments = arrayListOf()
                    // documentType entries become the specific documents and documentTypeDefault
                    // entries the personal ones, each as a fresh Document.
                    response.documentType.forEach { t -> reimbursementRequirements.specificDocuments.add(Document(t)) }
                    response.documentTypeDefault.forEach { t ->reimbursementRequirements.personalDocuments.add(Document(t)) }
                    // Published last, after every list is filled, so observers never see a
                    // half-built reimbursement.
                    this.reimbursementLiveData.value = reimbursementRequirements
                }
            }
        }
    }

    /**
     * Builds a CreateReimbursement from the requirements response and fills it with the values saved in the draft.
     */
    private fun onDraftRequirementsLoaded(viewModel: ReimbursementViewModel, type: ReimbursementType, reimbursement: GetDraftReimbursement, response: ReqResponse?) {
        // A null response only clears reimbursementResponseLiveData; the type, reimbursement and
        // guid LiveData keep their earlier values.
        if (response != null) {
            viewModel.reimbursementResponseLiveData.value = response
            viewModel.reimbursementTypeLiveData.value = type
            var reimbursementRequirements = CreateReimbursement()
            // Keeping the guid means a later saveDraft with this reimbursement passes the same
            // guid again.
            reimbursementRequirements.draftRefundGuid = reimbursement.draftRefundGuid
            // Base requirements are taken from the draft as saved, not rebuilt from the passenger
            // as in loadReimbursementRequirements.
            reimbursementRequirements.baseRequirements = reimbursement.newReimbursement.baseRequirements
            reimbursementRequirements.reimbursementType = type
            reimbursementRequirements.depositInfo = response.depositInfo.firstOrNull()
            reimbursementRequirements.personalDocuments = arrayListOf()
            response.documentTypeDefault.forEach { t ->
                val reimbursementDraft = reimbursement.newReimbursement.documents.filter { it.idDocumentType == t.id }
                var urls = ""
                reimbursementDraft.forEach {body ->
                    var extension = if(body.fileType == ".pdf") ".pdf" else ".jpg"
                    urls += (body.url + extension + ";")
                }
                val document = Document(t)
                document.inputableValue = urls
                reimbursementRequirements.personalDocuments.add(document)
            }
            reimbursementRequirements.specificDocuments = arrayListOf()
            response.documentType.forEach { t ->
                val reimbursementDraft = reimbursement.newReimbursement.documents.filter { it.idDocumentType == t.id }
                var urls = ""
                reimbursementDraft.forEach {body ->
                    var extension = if(body.fileType == ".pdf") ".pdf" else ".jpg"
                    urls += (body.url + extension + ";")
                }
                val document = Document(t)
                document.inputableValue = urls
                reimbursementRequirements.specificDocuments.add(document)
            }
            // With no deposit option, paymentInfos is left as CreateReimbursement was constructed.
            if(reimbursementRequirements.depositInfo != null) {
                reimbursementRequirements.paymentInfos = arrayListOf()
                reimbursementRequirements.depositInfo!!.paymentRequieredInfo.forEach { p ->
                    val paymentInfo = reimbursement.newReimbursement.depositInfo.firstOrNull{d -> d.name == p.name }
                    reimbursementRequirements.paymentInfos.add(PaymentInfo(p, p.name!!, paymentInfo?.value ?: ""))
                }
            }
            // Each saved spending is rebuilt only when its concept and currency ids are in the
            // current response and its country is found by ACCountry.findCountry.
            reimbursement.newReimbursement.spendings.forEach { spending ->
                val concept = response.spendingConcepts.firstOrNull { it.id == spending.idConcept }
                val currency = response.currencies.firstOrNull { it.id == spending.idCurrency }
                val country = ACCountry.findCountry(spending.country)
                // A spending that fails any of these lookups is left out, with nothing logged.
                if (concept == null || currency == null || country == null) return@forEach
                val receipts = ArrayList<DocumentFile>()
                val supports = ArrayList<DocumentFile>()
                spending.documents.forEach { doc ->
                    val extension = if (doc.fileType == ".pdf") ".pdf" else ".jpg"
                    // Files are split by documentTypeId: 1000 goes to the receipts list, 1001 to
                    // the supports list, and any other id is dropped.
                    if(doc.documentTypeId == 1000) receipts.add(DocumentFile(doc.url + extension, doc.fileType, doc.fileName))
                    if(doc.documentTypeId == 1001) supports.add(DocumentFile(doc.url + extension, doc.fileType, doc.fileName))
                }
                // A null observation becomes "" so Spending always gets a string.
                reimbursementRequirements.spendings.add(Spending(concept, currency, spending.import, country, spending.date, spending.observations ?: "", receipts, supports))
            }
            viewModel.reimbursementLiveData.value = reimbursementRequirements

            // Set after reimbursementLiveData, so an observer of the guid can already read the
            // filled reimbursement.
            viewModel.draftRefundGuidLiveData.value = reimbursement.draftRefundGuid
        } else {
            viewModel.reimbursementResponseLiveData.value = null
        }
    }

    companion object {
        const val MAX_DRAFTS = 8
    }

    // Saves the current reimbursement as a draft together with the step and the serialized CaseANR
    fun saveDraft(context: Context, createReimbursement: CreateReimbursement, caseAnr: CaseANR?, step: String) {
        // pasajero is read inside the coroutine, so a passenger set before launch is the one used.
        loadJob = viewModelScope.launch {
            val pasajero = getPasajero() ?: return@launch
            val spendingsReimbursements = ReimbursementService.toPostReimbursement(context, createReimbursement)
            // No CaseANR is stored as "", which getDraft later treats as a draft without a case
            // and rebuilds the case from its base requirements.
            val caseANRJson = if(caseAnr != null) Gson().toJson(caseAnr) else ""
            // Nests the draft body in SaveDraftReimbursementParams and DefaultParametersParams;
            // the body carries the reimbursement's draftRefundGuid, the passenger id, the step and
            // the serialized case.
            val params = DefaultParametersParams(SaveDraftReimbursementParams(context, SaveDraftReimbursement(context, createReimbursement.draftRefundGuid, pasajero.id, step, caseANRJson, spendingsReimbursements)))
            var saveDraftResponse: SaveDraftReimbursementResponse? = null
            // Any exception is only logged and leaves the response null, which reports failure
            // below.
            try {
                saveDraftResponse = MyACApiClient.api.saveDraftReimbursement(params, AppPreferences.getAuthHeaders(context))
            } catch (e: Exception) {
                Log.d("SAVEDRAFT", "EXCEPTION: \n " + e.message + " \nCause: " + e.cause)
            }
            Log.d("SAVEDRAFT", Gson().toJson(saveDraftResponse))
            // True only when a response came back with status 200; a thrown call or any other
            // status posts false.
            saveDraftResultLiveData.value = saveDraftResponse?.statusCode == 200
        }
    }

    // Loads a draft by its guid and restores the case and the reimbursement from it
    fun getDraft(context: Context, guid: String) {
        loadJob = viewModelScope.launch {
            val locale = Locale.getDefault().language
            // Any device language other than Spanish or Portuguese is sent as English, so "fr"
            // becomes "en".
            val language = if(locale.lowercase() == "es") "es" else if(locale.lowercase() == "pt") "pt" else "en"
            val params = DefaultParametersParams(GetDraftReimbursementParams(context, language, guid))
            var getDraftResponse: GetDraftReimbursementResponse? = null
            try {
                getDraftResponse = MyACApiClient.api.getDraftReimbursement(params, AppPreferences.getAuthHeaders(context))
            } catch (e: Exception) {
                Log.d("GETDRAFT", "EXCEPTION: \n " + e.message + " \nCause: " + e.cause)
            }
            // Three outcomes: a 200 with an entity restores the draft, a 500 whose message
            // contains CASE_VOIDED (any case) reports success with a null case, and everything
            // else reports failure.
            if(getDraftResponse != null && getDraftResponse.statusCode == 200 && getDraftResponse.responseEntity != null) {
                // Success is posted before the case and form are rebuilt; the filled reimbursement
                // comes later through the prefillFromDraft callbacks.
                getDraftResultLiveData.value = true
                Log.d("GETDRAFT", Gson().toJson(getDraftResponse))
                val caseANRJson = getDraftResponse.responseEntity!!.caseANRJson
                // A draft with a stored CaseANR restores the case from that JSON; otherwise the
                // case comes from the draft's base requirements.
                if(caseANRJson != null && caseANRJson.isNotBlank()) {
                    val caseAnr = Gson().fromJson(getDraftResponse.responseEntity!!.caseANRJson, CaseANR::class.java)
                    this@ReimbursementViewModel.caseAnrLiveData.value = caseAnr
                    // The reported date has its dash-separated parts reversed, so "aa-bb-cccc"
                    // becomes "cccc-bb-aa"; the other case fields stay at their placeholder
                    // values.
                    myCaseLiveData.value = MyCase("", null, null, caseAnr.caseReportedDate.split("-").reversed().joinToString("-"), null, null, null, null, null, null, null, 0, 0, null, null, false, false, false, "es-ES")
                    prefillFromDraft(context, getDraftResponse.responseEntity!!)
                }else{
                    // The case id falls back to "" and the case date to today's date when the
                    // draft has no base requirements.
                    val myCase = MyCase(getDraftResponse.responseEntity!!.newReimbursement.baseRequirements?.caseId ?: "",
                            null,
                            null,
                            getDraftResponse.responseEntity!!.newReimbursement.baseRequirements?.caseDate ?: DateUtils.currentDate(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            0,
                            null,
                            null,
                            false,
                            false,
                            false,
                            "es-ES")
                    myCase.country = getDraftResponse.responseEntity!!.newReimbursement.baseRequirements?.locationCountryName
                    myCase.city = getDraftResponse.responseEntity!!.newReimbursement.baseRequirements?.locationCity
                    myCaseLiveData.value = myCase
                    prefillFromDraft(context, getDraftResponse.responseEntity!!)
                }
            }else if(getDraftResponse != null && getDraftResponse.statusCode == 500 && getDraftResponse.message?.contains("CASE_VOIDED", true) == true) {
                getDraftResultLiveData.value = true
                Log.d("GETDRAFT", Gson().toJson(getDraftResponse))
                // A null case, together with a true result, is what tells observers that the
                // draft's case was voided.
                myCaseLiveData.value = null
            } else {
                getDraftResultLiveData.value = false
            }
        }
    }

    // Deletes a draft by its guid
    fun deleteDraft(context: Context, draftGuid: String) {
        // Runs in its own job, so a delete does not overwrite the reference to a running load or
        // save.
        deleteJob = viewModelScope.launch {
            val locale = Locale.getDefault().language
            val language = if(locale.lowercase() == "es") "es" else if(locale.lowercase() == "pt") "pt" else "en"
            // The delete request reuses the get-draft parameters, identifying the draft only by
            // its guid and the language.
            val params = DefaultParametersParams(GetDraftReimbursementParams(context, language, draftGuid))
            var saveDraftResponse: SaveDraftReimbursementResponse? = null
            try {
                saveDraftResponse = MyACApiClient.api.deleteDraftReimbursement(params, AppPreferences.getAuthHeaders(context))
            } catch (e: Exception) {
                Log.d("DELETEDRAFT", "EXCEPTION: \n " + e.message + " \nCause: " + e.cause)
            }
            Log.d("DELETEDRAFT", Gson().toJson(saveDraftResponse))
            // As with saving, false covers both a thrown call and a non-200 status.
            deleteDraftResultLiveData.value = saveDraftResponse?.statusCode == 200
        }
    }

    // Lists the active drafts of the passenger
    fun listDrafts(context: Context) {
        loadJob = viewModelScope.launch {
            val locale = Locale.getDefault().language
            val language = if(locale.lowercase() == "es") "es" else if(locale.lowercase() == "pt") "pt" else "en"
            val params = DefaultParametersParams(ListDraftReimbursementParams(context, language))
            var saveDraftResponse: ListDraftReimbursementResponse? = null
            try {
                saveDraftResponse = MyACApiClient.api.listDraftsReimbursement(params, AppPreferences.getAuthHeaders(context))
            } catch (e: Exception) {
                Log.d("LISTDRAFTS", "EXCEPTION: \n " + e.message + " \nCause: " + e.cause)
            }
            // A failed call posts null rather than an empty list, so observers can tell an error
            // from having no drafts.
            if(saveDraftResponse != null && saveDraftResponse.statusCode == 200) {
                draftsLiveData.value = saveDraftResponse.responseList
                Log.d("LISTDRAFTS", Gson().toJson(saveDraftResponse))
            }else{
                draftsLiveData.value = null
            }
        }
    }

    fun getReimbursementResponse() = reimbursementResponseLiveData
    fun getSaveDraftResult() = saveDraftResultLiveData
    fun getReimbursementType() = reimbursementTypeLiveData
    fun getDraftResult() = getDraftResultLiveData
    fun getDraftRefundGuid() = draftRefundGuidLiveData
    fun getCaseAnr() = caseAnrLiveData
    fun getMyCase() = myCaseLiveData
    fun getReimbursement() = reimbursementLiveData
    fun getPaymentInfos() = paymentInfosLiveData
    fun getPasajeroLiveData() = pasajeroLiveData
    fun getPersonalDocuments() = personalDocumentsLiveData
    fun getSpecificDocuments() = specificDocumentsLiveData
    fun getDraftsList() = draftsLiveData
    fun getDeleteDraftResult() = deleteDraftResultLiveData


    /**
     * Copies the current reimbursement's payment fields, and the passenger, into their own
     * LiveData for screens that observe only them; the list object itself is handed over, so edits
     * through either reach the same list.
     */
    fun updatePaymentInfos() {
        paymentInfosLiveData.value = reimbursementLiveData.value?.paymentInfos
        pasajeroLiveData.value = pasajero
    }

    /**
     * Republishes the personal document list of the current reimbursement; it posts null when no
     * reimbursement is loaded yet.
     */
    fun updatePersonalDocuments() {
        personalDocumentsLiveData.value = reimbursementLiveData.value?.personalDocuments
    }

    /**
     * Same as above for the specific documents.
     */
    fun updateSpecificDocuments() {
        specificDocumentsLiveData.value = reimbursementLiveData.value?.specificDocuments
    }

    /******************************************************************************************************************************************************************************************************/
    /************************************************************************* For parse and translate a Draft to a CreateReimbursement *************************************************************/
    /******************************************************************************************************************************************************************************************************/

    /**
     * Looks up the draft's reimbursement type among the types of the passenger's country, then loads its
     * requirements and fills them with the values saved in the draft.
     */
    private fun prefillFromDraft(context: Context, reimbursement: GetDraftReimbursement) {
        // A draft without base requirements looks for type id 0.
        val reimbursementTypeId = reimbursement.newReimbursement.baseRequirements?.reimbursmentTypeId ?: 0 //get the type id if has any
        // A missing passenger gives a null national id and country code 0 for both lookups below.
        val login = MobileUserLogin(pasajero?.nationalId, pasajero?.countryCode ?: 0)
        MyACApiClient.getReimbursementTypes(context, pasajero?.countryCode ?: 0) {response ->
            val type = response?.responseList?.firstOrNull{ r -> r.idType == reimbursementTypeId }
            // When the draft's type is not offered for the country, or the call failed, only the
            // type LiveData is cleared and no requirements are requested.
            if (type == null) {
                reimbursementTypeLiveData.value = null
            } else {
                // Requirements are asked for with the draft's type id and the passenger's login,
                // and onDraftRequirementsLoaded merges them with the draft.
                MyACApiClient.getRequirements(context, NewReimbursementReq(login, reimbursementTypeId)) { response ->
                    onDraftRequirementsLoaded(this@ReimbursementViewModel, type, reimbursement, response)
                }
            }
        }
    }

    /**
     * Stops the stored jobs and the pending requirements call when the ViewModel is destroyed, so
     * no result arrives for a screen that is gone.
     */
    override fun onCleared() {
        super.onCleared()
        if (loadJob != null) loadJob!!.cancel()
        if (deleteJob != null) deleteJob!!.cancel()
        if (requestCall != null) requestCall!!.cancelIfActive()
    }
}
