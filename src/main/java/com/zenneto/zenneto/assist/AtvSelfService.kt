/*
 * Runs an assistance request from the choice of traveller to case creation and holds every piece
 * of state its screens share. Each fragment callback stores its data here and calls showFragment
 * for the next step, so this activity alone fixes the order of screens. requestCreateExpressCase
 * is created when a traveller is chosen, filled in by later screens, and sent by whichever create
 * call ends the branch. Every later step reads it with !!, so savePassenger must run first.
 * pendingCall keeps the latest network call so onDestroy can cancel it, and retryCount counts
 * failed creations across retries.
 */
package com.zenneto.zenneto.assist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.api.model.CrearCasoDocumentsParams
import com.zenneto.zenneto.api.model.Document
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.api.model.ObtenerVoucherResponse
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assist.model.CaseSummary
import com.zenneto.zenneto.assist.model.RequestCrearCasoMedico
import com.zenneto.zenneto.assist.model.RequestCrearCasoOtros
import com.zenneto.zenneto.assist.model.RequestCrearCasoPerdidaEquipaje
import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.zenneto.zenneto.assist.model.Symptom
import com.zenneto.zenneto.assist.oncurse.AtvOnCurseAssist
import com.zenneto.zenneto.assist.service.GEMSApi
import com.zenneto.zenneto.assist.service.TelemedRegular
import com.zenneto.zenneto.assist.util.LuggageClaimValues
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.data.user.TelemedYAutogestionResponse
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerRelationView
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.reimbursement.service.ReimbursementService
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ILocationInputListener
import com.zenneto.zenneto.utiles.InputLocationHelper
import com.zenneto.zenneto.utiles.PDFActivity
import com.zenneto.zenneto.utiles.PermissionRequester
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.ITelemedTurnRequest
import com.zenneto.telemedsdk.api.ITelemedTurnResult
import com.zenneto.telemedsdk.api.TelemedResultError
import com.zenneto.telemedsdk.api.TelemedResultListOfWaitingLines
import com.zenneto.telemedsdk.api.TelemedResultNoWaitingLinesError
import com.zenneto.telemedsdk.api.TelemedResultTurn
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.business.lineselector.LineSelectorCallback
import com.zenneto.telemedsdk.business.lineselector.LineSelectorFragment
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.util.Date
import retrofit2.Call

/**
 * Self-service assistance request (medical, baggage or other), started from a deep link through
 * AtvHome. It checks that the coverage has started, lets the user pick the traveller, offers that
 * traveller's open cases, collects where they are and what happened, and creates the GEMS case (an
 * express case when self-service is not offered). A medical request may get a telemedicine turn
 * instead. Every screen is a fragment of this package reaching the activity through its interface.
 */
class AtvSelfService : BaseACActivity(),
    LocationPaxListener,
    PassengerRelationView,
    CaseListView,
    AssistFlowCallback,
    SymptomEditor,
    SymptomSearch,
    PasswordChanger,
    Resettable,
    OptionsLoader,
    AccountPresenter,
    PagedLoader,
    SessionRequester,
    FilterProvider,
    EmailVerifier,
    ExpressCaseSubmitter,
    PassengerFormView,
    ExpressCaseFormView,
    ILocationInputListener,
    LineSelectorCallback {

    /**
     * Read once from the intent. It picks the titles, the branch after the traveller and which
     * create call runs.
     */
    enum class AssistWhat { MEDICO, EQUIPAJE, OTROS }

    companion object {
        /**
         * The "ASSIST_WHAT" key must match the one read in onCreate.
         */
        fun newIntent(ctx: Context, assistWhat: AssistWhat): Intent {
            return Intent(ctx, AtvSelfService::class.java).putExtra("ASSIST_WHAT", assistWhat)
        }
    }

    private lateinit var binding: LayoutGrisBinding
    private lateinit var assistWhat: AssistWhat
    private lateinit var permissionRequester: PermissionRequester
    private lateinit var inputLocationHelper: InputLocationHelper
    private lateinit var telemedTurnRequest: ITelemedTurnRequest

    /**
     * Set by savePassenger; the create calls read it with !!.
     */
    private var pasajero: Pasajero? = null
    /**
     * Created for the chosen traveller and filled by each later screen; this object is what
     * prevalidation and the express case send.
     */
    private var requestCreateExpressCase: RequestCreateExpressCase? = null
    /**
     * The chosen traveller's cases, kept for MyCasesFragment.
     */
    private var casosPasajero: CasosPasajeros? = null
    /**
     * A default response until prevalidate replaces it. Its selfService, telemedAC and
     * didConsumeOnDemand flags choose the branches that follow.
     */
    private var prevalidateResponse = TelemedYAutogestionResponse()
    /**
     * Set by BaggageAssistFragment and replaced by AssistFormFragment2. The baggage case reads it
     * with !!.
     */
    private var luggageClaim: LuggageClaimValues? = null
    /**
     * Id of the created case, shown by FrgAssistOK; it stays empty when the server returns none.
     */
    private var caseId = ""
    /**
     * Failed creations in this activity. It only increases, so failures of the normal case and of
     * the express case add up.
     */
    private var retryCount = 0
    private var otherIssue = ""
    /**
     * Set when the express path is taken, so a retry repeats crearCaso instead of createCase.
     */
    private var expressCase = false
    /**
     * Only the most recently stored call is kept, and that one is cancelled in onDestroy.
     */
    private var pendingCall: Call<*>? = null

    override fun getContainerId(): Int = R.id.main_frgcontainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionRequester = PermissionRequester(this)
        // AssistFormFragment's location input picks the place through it
        inputLocationHelper = InputLocationHelper(this)
        // A missing or unexpected extra falls back to OTROS.
        assistWhat = intent.getSerializableExtra("ASSIST_WHAT") as? AssistWhat ?: AssistWhat.OTROS

        // A coverage whose validFrom is still ahead cannot be assisted yet.
        val validFrom = AppPreferences.getSavedHome(this)?.responseEntity?.coverage?.validFrom
        val coverageStart = MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(validFrom)
        // For example, a coverage starting tomorrow is after now, so only FutureAssistFragment is
        // shown and nothing can be requested. A null start lets the flow begin normally.
        if (coverageStart != null && coverageStart.after(Date())) {
            showFragment(FutureAssistFragment.newInstance(assistWhat), false, SlideDirection.NINGUNA)
        } else {
            // The first real screen: the choice of traveller, which answers through savePassenger.
            showFragment(TravelCompanionsFragment.newInstance(), false, SlideDirection.NINGUNA)
        }
    }

    override fun onDestroy() {
        pendingCall?.cancelIfActive()
        super.onDestroy()
    }

    override fun getLocationHelper(): InputLocationHelper = inputLocationHelper

    /**
     * The overlay and the spinner are always toggled together.
     */
    private fun setLoading(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.frghomeLoadingLayout.visibility = visibility
        binding.frghomeLoading.visibility = visibility
    }

    /**
     * Outcome screens replace the whole flow, so back from them does not return into the form.
     */
    private fun showOutcome(fragment: androidx.fragment.app.Fragment) {
        // Popping with null and POP_BACK_STACK_INCLUSIVE removes every entry, so no form screen is
        // left to go back to.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(fragment, false)
    }

    // Title of every screen, by assistance type
    override fun getSelectedCountry(): String {
        return when (assistWhat) {
            AssistWhat.MEDICO -> getString(R.string.AC_ASISTENCIA_MEDICA_TITULO)
            AssistWhat.EQUIPAJE -> getString(R.string.AC_ASISTENCIA_EQUIPAJE_TITULO)
            else -> getString(R.string.AC_ASISTENCIA_OTROS_TITULO)
        }
    }

    // PassengerRelationView (TravelCompanionsFragment)
    override fun isRelationValid(): Boolean = pasajero != null

    /**
     * The fragment shows this subtitle in place of a name.
     */
    override fun getPassengerName(): String = getString(R.string.AC_ASISTENCIA_PASAJERO_SUBTITULO)

    override fun savePassenger(passenger: Pasajero, parentesco: Parentesco, callback: (Boolean) -> Unit) {
        pasajero = passenger
        // A new request for each chosen traveller, so choosing again drops everything filled in
        // before.
        requestCreateExpressCase = RequestCreateExpressCase(passenger)
        // The traveller's open cases are offered before a new request; 0 asks for every type.
        pendingCall = MyACApiClient.getCasesByType(this, AppPreferences.getCurrentIdCu(this), passenger.id, 0) { casos ->
            callback(true)
            casosPasajero = casos
            // Only an open case counts; for example, a traveller with two closed cases goes
            // straight to startRequest.
            if (casos?.cases?.any { !it.caseIsClosed } == true) {
                showFragment(MyCasesFragment.create(), true)
            } else {
                startRequest()
            }
        }
    }

    private fun startRequest() {
        if (assistWhat == AssistWhat.EQUIPAJE) {
            // Baggage has its own first screen, which receives the traveller; the other types
            // share the location form.
            showFragment(BaggageAssistFragment.create(pasajero), true)
        } else {
            showFragment(AssistFormFragment.newInstance(), true)
        }
    }

    // CaseListView (MyCasesFragment)
    override fun getPassengers(): CasosPasajeros? = casosPasajero

    override fun showCase(my: MyCase) {
        // The case's own type (3 medical, 41 baggage, other ids other assistance), not the request's
        val caseType = when (my.assistanceTypeId) { 3 -> AssistWhat.MEDICO; 41 -> AssistWhat.EQUIPAJE; else -> AssistWhat.OTROS }
        // Opens the case in its own activity without leaving this flow.
        startActivity(AtvOnCurseAssist.newIntent(this, my, caseType))
        applyTransition(SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * The cases are already loaded with the traveller, so this goes on to a new request.
     */
    override fun loadCases(callback: (Boolean) -> Unit) {
        // Answered with success because no loading is involved.
        callback(true)
        startRequest()
    }

    // CaseListView and SessionRequester: leaves the flow back to the home
    override fun close() {
        // Every exit of the flow reports RESULT_OK with GO-HOME set to true before finishing.
        setResult(Activity.RESULT_OK, Intent().putExtra("GO-HOME", true))
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    // AssistFlowCallback (AssistFormFragment), ExpressCaseSubmitter, PassengerFormView and ExpressCaseFormView
    override fun getExpressCaseRequest(): RequestCreateExpressCase? = requestCreateExpressCase

    override fun submitAssistForm(
        latLng: LatLng?,
        textTypeAddress: String,
        locationCountry: String?,
        typeHousing: String,
        nameHousing: String?,
        roomNumber: String?,
        nameAddress: String?,
        isGuest: Boolean,
        nameGuest: String?,
        numberContractLodging: String?,
        alternativeNumber: String,
        phoneGuest: String,
        internationalCall: Boolean,
        phoneAlternative: String,
        paxEmail: String,
        callbackAction: (Boolean) -> Unit
    ) {
        // AssistFormFragment is reached only after savePassenger, so the request exists by now.
        val request = requestCreateExpressCase!!
        // With no place picked, both coordinates are sent as 0.0.
        request.locationLatitude = latLng?.latitude ?: 0.0
        request.locationLongitude = latLng?.longitude ?: 0.0
        request.fullAddress = textTypeAddress
        request.locationCountryCodeIso = locationCountry
        request.typeAddress = typeHousing
        request.hotelName = nameHousing
        request.roomNumber = roomNumber
        request.descriptionAddress = nameAddress
        request.isTitularHotel = isGuest
        request.nameTitularHotel = nameGuest
        request.denominationAddress = numberContractLodging
        request.typeLocation = alternativeNumber
        request.currentPhone = phoneGuest
        request.internationalCall = internationalCall
        request.alternativePhone = phoneAlternative
        request.paxEmailAddress = paxEmail
        // The picked place gives an ISO-2 code; the case is sent with the country's numeric code.
        ACCountry.findCountry(this, locationCountry) { country ->
            request.locationCountryCode = country?.Code ?: 0
            prevalidate(request, callbackAction)
        }
    }

    private fun prevalidate(request: RequestCreateExpressCase, callback: (Boolean) -> Unit) {
        // Prevalidation, then the voucher, then the next screen, strictly in this order, because
        // onPrevalidated branches on the stored prevalidateResponse.
        pendingCall = GEMSApi().prevalidarAutogestion(this, request) { response ->
            prevalidateResponse = response
            // A missing membershipTempId is sent as 0.
            request.membershipTempId = response.membershipTempId ?: 0
            pendingCall = MyACApiClient.getVoucher(this, request.paxIDClienteUnico, null) { voucher ->
                applyVoucher(request, voucher)
                // The form's loading ends before any dialog or next screen appears.
                callback(true)
                // A consumed on-demand service is told to the user and no turn is offered then.
                if (response.didConsumeOnDemand) {
                    DialogHelper.showMessageDialog(this, null, response.message, getString(R.string.dialog_accept))?.show()
                }
                onPrevalidated()
            }
        }
    }

    /**
     * Fills the business data of the request from the voucher; a missing or failed answer leaves a
     * "no service" name and an invalid voucher.
     */
    private fun applyVoucher(request: RequestCreateExpressCase, response: ObtenerVoucherResponse?) {
        // Defaults are set first, so any path that finds no usable voucher keeps them.
        request.businessName = getString(R.string.CoverangeNoService)
        request.businessVoucherValid = false
        // Only an OK status counts; a failed answer is treated the same as no answer.
        val coverage = if (response?.isStatusCodeOk() == true) response.responseEntity?.Coverage else null
        if (coverage != null) {
            request.businessCountryCode = coverage.businessCountryCode
            request.businessVoucherValid = coverage.isValidToday
            // For example, businessCountryCode 54 with coverageCode 123 gives "54-123". A
            // coverageCode of 0 or less uses membershipVoucherCode instead, which may be null.
            val voucherCode = if (coverage.coverageCode > 0) {
                "${coverage.businessCountryCode}-${coverage.coverageCode}"
            } else {
                coverage.membershipVoucherCode
            }
            // With no code, the business name stays the no-service text, although
            // businessCountryCode and businessVoucherValid are already set from the coverage.
            if (voucherCode != null) {
                request.businessName = coverage.businessName
                // An out-of-date voucher keeps its code, with the out-of-date text appended after
                // a space.
                request.businessVoucherCode =
                    if (coverage.isValidToday) voucherCode else voucherCode + " " + getString(R.string.CoverangeOutDate)
            }
        }
    }

    private fun onPrevalidated() {
        // Without self-service only the express case is possible. With it, medical requests go to
        // symptoms, and every other type goes to its description.
        if (!prevalidateResponse.selfService) {
            showFragment(ContactDataFragment.create(), true)
        } else if (assistWhat == AssistWhat.MEDICO) {
            setLoading(true)
            // The symptom list loads behind the activity's loading overlay.
            GEMSApi().consultarSintomas(this) { symptoms ->
                setLoading(false)
                // Copied into an ArrayList for the fragment's factory.
                showFragment(SymptomFragment.create(ArrayList(symptoms)), true)
            }
        } else {
            showFragment(OtherDetailsFragment.newInstance(), true)
        }
    }

    // SymptomEditor (SymptomFragment) and SymptomSearch (DentalSymptomFragment)
    override fun getSymptom(): Symptom? = requestCreateExpressCase?.symptom

    override fun selectSymptom(text: Symptom) {
        requestCreateExpressCase!!.symptom = text
        val area = text.areaName + " " + text.name
        if (requestCreateExpressCase!!.locationCountryCode == ACCountry.COUNTRY_CUBA || text.symptomID == Symptom.SINTOMA_OTROS) {
            // Cuba, or a symptom not on the list: the symptom is described in a comment
            showFragment(DentalSymptomFragment.create(), true)
        } else if (area.contains("dent", true) || area.contains("odont", true)) {
            showFragment(FrgAssistDental.newInstance(), true)
        } else {
            continueMedical()
        }
    }

    override fun searchSymptoms(term1: String, callback: (Boolean) -> Unit) {
        // The description written in DentalSymptomFragment becomes the pain comment before the
        // medical flow continues.
        requestCreateExpressCase!!.painComment = term1
        callback(true)
        continueMedical()
    }

    // PasswordChanger (FrgAssistDental): pain level and comment
    override fun changePassword(password1: String, password2: String, callback: (Boolean) -> Unit) {
        requestCreateExpressCase!!.painLevel = password1
        requestCreateExpressCase!!.painComment = password2
        callback(true)
        continueMedical()
    }

    /**
     * Telemedicine is offered when the prevalidation allows it and it was not used already;
     * otherwise the medical case is confirmed.
     */
    private fun continueMedical() {
        // A consumed on-demand service blocks telemedicine even when telemedAC is true.
        if (prevalidateResponse.telemedAC && !prevalidateResponse.didConsumeOnDemand) {
            showFragment(TelemedFragment.create(), true)
        } else {
            showFragment(TermsConfirmFragment.create(), true)
        }
    }

    // Resettable: confirms the medical case (TermsConfirmFragment) or goes on to the PIR form (BaggagePirFragment)
    override fun reset() {
        // Both confirming fragments report through reset, so the assistance type tells them apart.
        if (assistWhat == AssistWhat.EQUIPAJE) {
            showFragment(AssistFormFragment2.newInstance(), true)
        } else {
            // The callback ignores the result; onCaseCreated still chooses the outcome screen.
            createCase { }
        }
    }

    // OptionsLoader (TelemedFragment)
    override fun loadOptions(callback: (Boolean) -> Unit) {
        // 0 is treated as granted, and all three permissions are needed before a turn is
        // requested.
        val camera = permissionRequester.checkPermission("PERMISO_CAMARA")
        val microphone = permissionRequester.checkPermission("PERMISO_MICROFONO")
        val notification = permissionRequester.checkPermission("PERMISO_NOTIFICACION")
        if (camera == 0 && microphone == 0 && notification == 0) {
            startRegularTelemed(callback)
        } else {
            // The combined request covers camera and microphone, and notification is checked again
            // afterwards. Any refusal answers the fragment and goes to PermissionsFragment, which
            // reports back through the methods below.
            permissionRequester.requestPermission("PERMISO_COMBINADO_CAMARA_MICROFONO", true) { result ->
                if (result == 0 && permissionRequester.checkPermission("PERMISO_NOTIFICACION") == 0) {
                    startRegularTelemed(callback)
                } else {
                    callback(true)
                    showFragment(PermissionsFragment.create(), true)
                }
            }
        }
    }

    // Turning telemedicine down asks once more before the case is created
    override fun refreshOptions(callback: (Boolean) -> Unit) {
        callback(true)
        // The choice screen then answers through PagedLoader: accept, refuse or leave.
        showFragment(TelemedicineChoiceFragment.newInstance(2), true)
    }

    // AccountPresenter (PermissionsFragment)
    override fun getAccount(): PermissionRequester = permissionRequester

    // The fragment checks the permissions again when it resumes from the settings
    override fun loadAccount(callback: (Boolean) -> Unit) {
        callback(true)
    }

    override fun confirmDelete(callback: (Boolean) -> Unit) {
        // Reached from PermissionsFragment once the permissions are granted; it requests the turn
        // without checking them again.
        startRegularTelemed(callback)
    }

    // Without the permissions the medical case is confirmed instead
    override fun deleteAccount(callback: (Boolean) -> Unit) {
        callback(true)
        showFragment(TermsConfirmFragment.create(), true)
    }

    // PagedLoader (TelemedicineChoiceFragment)
    override fun refreshAll(callback: (Boolean) -> Unit) {
        // Accepting in the choice screen runs the same permission check as TelemedFragment.
        loadOptions(callback)
    }

    override fun loadPage(page: Int, callback: (Boolean) -> Unit) {
        // Refusing in the choice screen goes to confirm the medical case.
        callback(true)
        showFragment(TermsConfirmFragment.create(), true)
    }

    override fun clearCache() {
        // Leaving from the choice screen ends the whole flow.
        close()
    }

    private fun startRegularTelemed(callback: (Boolean) -> Unit) {
        // A new turn request for each attempt. It is kept in the field because onLineSelected
        // continues it and onTurnResult reads the customer name from it.
        telemedTurnRequest = TelemedRegular(requestCreateExpressCase!!, pasajero, this)
        telemedTurnRequest.begin { result -> onTurnResult(result, callback) }
    }

    private fun onTurnResult(result: ITelemedTurnResult, callback: (Boolean) -> Unit) {
        // The fragment's callback is answered first; a finishing activity then shows nothing more.
        callback(true)
        if (isFinishing) return
        when (result) {
            is TelemedResultError -> {
                // The dialog cannot be cancelled, so its button, which leaves the flow, is the
                // only way out.
                AlertDialog.Builder(this)
                    .setMessage(R.string.telemed_error_requestturn)
                    .setPositiveButton(R.string.dialog_accept) { _, _ -> close() }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is TelemedResultNoWaitingLinesError -> showFragment(
                LineSelectorFragment.newInstanceWithInformation(false, false, result.errorMessage), true
            )
            is TelemedResultTurn -> {
                mFirebaseAnalytics.logEvent("TurnoXAsistMedica", Bundle())
                // The waiting room's final intent reopens the app at the splash with the stack
                // above it cleared. This activity finishes once the waiting room is started.
                val splashIntent = AtvSplash.Navigator.createIntent(this)
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                TelemedHelper.startWaitingRoomForPatient(
                    this, result.turn, telemedTurnRequest.getCustomerFullName(), splashIntent
                )
                finish()
            }
            is TelemedResultListOfWaitingLines -> showFragment(
                LineSelectorFragment.newInstanceWithLines(result.waitingLines, false, false), true
            )
        }
    }

    // LineSelectorCallback (LineSelectorFragment)
    override fun onLineSelected(waitingLine: WaitingLine, listener: (Boolean) -> Unit) {
        // Each chosen line feeds back into onTurnResult, so it can lead to another list, an error
        // or a turn.
        telemedTurnRequest.continueWithWaitingLine(waitingLine) { result -> onTurnResult(result, listener) }
    }

    // With no doctor available the medical case is offered instead
    override fun onContinue(advertisement: Boolean, listener: (Boolean) -> Unit) {
        listener(true)
        // The choice screen is opened with a different argument from refreshOptions and answers
        // through the same PagedLoader methods.
        showFragment(TelemedicineChoiceFragment.newInstance(3), true)
    }

    override fun onAlternativeSelected(listener: (Boolean) -> Unit) {
        listener(true)
        // The alternative to telemedicine is the medical case confirmation.
        showFragment(TermsConfirmFragment.create(), true)
    }

    override fun onWhatsAppSelected() {
        // The WhatsApp choice ends the flow like any other exit.
        close()
    }

    // SessionRequester (BaggageAssistFragment): whether the loss was reported to the airline
    override fun sendRequest(text: LuggageClaimValues, callback: (Boolean) -> Unit) {
        luggageClaim = text
        callback(true)
        // A reported loss needs the PIR data first; otherwise the last baggage form creates the
        // case.
        if (text.ReportedToAirline) {
            showFragment(BaggagePirFragment.create(), true)
        } else {
            showFragment(AssistFormFragment2.newInstance(), true)
        }
    }

    // FilterProvider (AssistFormFragment2)
    override fun getFilter(): LuggageClaimValues? = luggageClaim

    override fun applyFilter(text: LuggageClaimValues, callback: (Boolean) -> Unit) {
        // The form's claim replaces the stored one, and the case is created from it.
        luggageClaim = text
        createCase(callback)
    }

    // EmailVerifier (OtherDetailsFragment): the description of the other assistance
    override fun requestVerification(email: String, callback: (Boolean) -> Unit) {
        // The fragment's text is stored as the description of the other assistance.
        otherIssue = email
        createCase(callback)
    }

    /**
     * Creates the GEMS case of the assistance type. A failure offers a retry until the configured
     * number of attempts, then the contact channels.
     */
    private fun createCase(callback: (Boolean) -> Unit) {
        val request = requestCreateExpressCase!!
        // Loading stays on until onCaseCreated runs or, for baggage with documents, until the
        // upload answers.
        setLoading(true)
        when (assistWhat) {
            // The event name passed to onCaseCreated prefixes its OK and Err events, for example
            // AsistenciaMedicaOK.
            AssistWhat.MEDICO -> pendingCall = GEMSApi().crearCasoMedico(
                this, RequestCrearCasoMedico.fromRequestCreateExpressCase(pasajero!!.hasSocialName, request)
            ) { summary -> onCaseCreated(summary, "AsistenciaMedica", callback) }
            AssistWhat.OTROS -> pendingCall = GEMSApi().crearCasoOtrosMotivos(
                this, RequestCrearCasoOtros.fromRequestCreateExpressCase(pasajero!!, request, otherIssue, ContactMethod.NINGUNO)
            ) { summary -> onCaseCreated(summary, "AsistenciaXOtroTipo", callback) }
            // A created baggage case goes on to upload its documents, while a null summary fails
            // like the other types.
            AssistWhat.EQUIPAJE -> pendingCall = GEMSApi().crearCasoPerdidaEquipaje(
                this, RequestCrearCasoPerdidaEquipaje.fromRequestCreateExpressCase(pasajero!!, request, luggageClaim!!)
            ) { summary ->
                if (summary == null) {
                    onCaseCreated(null, "AsistenciaXEquipaje", callback)
                } else {
                    // Set here because uploadDocuments may show the outcome without going through
                    // onCaseCreated.
                    caseId = summary.caseID ?: ""
                    mFirebaseAnalytics.logEvent("AsistenciaXEquipajeOK", Bundle())
                    uploadDocuments(summary, callback)
                }
            }
        }
    }

    private fun onCaseCreated(summary: CaseSummary?, event: String, callback: (Boolean) -> Unit) {
        setLoading(false)
        // The fragment receives false on failure so it can end its loading.
        callback(summary != null)
        if (summary != null) {
            caseId = summary.caseID ?: ""
            mFirebaseAnalytics.logEvent(event + "OK", Bundle())
            showOutcome(FrgAssistOK.newInstance(1))
        } else {
            // With the default of 2, the first failure adds a retry screen to the back stack, and
            // the second replaces the flow with the final failure screen. A missing config key
            // gives 2.
            retryCount++
            val maxRetries = ConfigStore.getInteger(this, "CreateCaseMaxRetries") ?: 2
            if (retryCount >= maxRetries) {
                mFirebaseAnalytics.logEvent(event + "Err", Bundle())
                showOutcome(FrgAssistFail.newInstance(false))
            } else {
                showFragment(FrgAssistFail.newInstance(true), true)
            }
        }
    }

    /**
     * Sends the PIR documents of a baggage case; the outcome screen tells whether all of them
     * arrived (2) or some did not (3). A case without documents shows the plain outcome (1).
     */
    private fun uploadDocuments(summary: CaseSummary, callback: (Boolean) -> Unit) {
        // A claim without documents uses the normal outcome path, which shows outcome 1.
        val paths = luggageClaim?.Documents ?: arrayListOf()
        if (paths.isEmpty()) {
            onCaseCreated(summary, "AsistenciaXEquipajeDocs", callback)
            return
        }
        val documents = paths.map { path ->
            val file = File(path.replace("file://", ""))
            Document(fileName = file.name, file = ReimbursementService.encodeFileBase64(path), fileType = file.extension)
        }
        // The upload is keyed by summary.iD rather than caseID, and a missing id is sent as 0.
        pendingCall = GEMSApi().crearArchivosCaso(this, CrearCasoDocumentsParams(summary.iD ?: 0, documents, this)) { result ->
            setLoading(false)
            callback(true)
            // A null result counts as a failed upload; for example, three documents with one false
            // value give outcome 3.
            val allSent = result != null && result.values.all { it }
            showOutcome(FrgAssistOK.newInstance(if (allSent) 2 else 3))
        }
    }

    // ExpressCaseSubmitter (ContactDataFragment): the express case when self-service is not offered
    override fun submitExpressCase(
        phone: String,
        altPhone: String,
        email: String,
        birthDate: String?,
        passport: String?,
        startDate: String,
        endDate: String,
        callback: (Boolean) -> Unit
    ) {
        val request = requestCreateExpressCase!!
        request.currentPhone = phone
        request.alternativePhone = altPhone
        request.paxEmailAddress = email
        // The form shows dd-MM-yyyy; the request holds the backend's yyyy-MM-dd and its yyyyMMdd digits
        request.birthDate = birthDate?.split("-")?.reversed()?.joinToString("-") ?: ""
        request.paxDateOfBirthday = request.birthDate.replace("-", "")
        request.paxPassport = passport
        request.tripStartDate = startDate
        request.tripEndDate = endDate
        // From now on a retry repeats the express case.
        expressCase = true
        submit(callback)
    }

    // ExpressCaseFormView (FrgAssistFail): the express case, a retry of the case, or leaving
    override fun submit(callback: (Boolean) -> Unit) {
        setLoading(true)
        // The express case uses the same onCaseCreated, so its failures share the retry count.
        GEMSApi().crearCaso(this, requestCreateExpressCase!!) { summary ->
            onCaseCreated(summary, "AsistenciaExpress", callback)
        }
    }

    // The retry repeats the case that failed
    override fun loadDetails(callback: (Boolean) -> Unit) {
        // expressCase decides which creation a retry repeats.
        if (expressCase) submit(callback) else createCase(callback)
    }

    override fun finishSubmit() {
        // Leaving from the failure screen ends the flow.
        close()
    }

    // PassengerFormView (FrgAssistOK)
    override fun getPassenger(): Pasajero? = pasajero

    override fun getPayload(): AssistWhat = assistWhat

    /**
     * The created case id, shown on the outcome screen.
     */
    override fun getStatusText(): String = caseId

    // The accept button ends the request
    override fun showLoading() {
        close()
    }

    // The conditions link opens the coverage's general conditions
    override fun hideLoading() {
        // Uses the current account's voucher rather than the chosen traveller's, and nothing opens
        // when the URL is null or empty.
        pendingCall = MyACApiClient.getVoucher(this, AppPreferences.getCurrentIdCu(this), null) { voucher ->
            val url = voucher?.responseEntity?.GGCCUrl
            if (!url.isNullOrEmpty()) {
                startActivity(PDFActivity.createIntent(this, url))
                applyTransition(SlideDirection.ENTRAR_DERECHA)
            }
        }
    }
}
