/*
 * Runs the telemedicine turn request flow in one activity: on creation it reads the customer id
 * and coordinates from the intent, shows a loading screen and asks the backend for turn info on
 * the "whatsapp" channel. That response resumes an existing waiting room, stores the customer and
 * shows the coverage screen, or shows an error screen; fragments then drive the activity through
 * the callback interfaces it implements. Starting a turn goes permissions, then voucher
 * validation, then a TelemedDeepLink built from intent extras, then the SDK result is routed to
 * the waiting room, a line selector or an error. Shared state is the backPressEnabled flag, the
 * customerPending flag and the turn request kept for later line selection.
 */
package com.zenneto.zenneto.requesttelemed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog

import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplinkEntity
import com.zenneto.zenneto.api.model.ValidateVoucherResponse
import com.zenneto.zenneto.assist.service.TelemedDeepLink
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.home.LoadingFragment
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.preapp.RequestTelemedParams
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACActivity.SlideDirection
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.PermissionRequester
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.ITelemedTurnRequest
import com.zenneto.telemedsdk.api.ITelemedTurnResult
import com.zenneto.telemedsdk.api.TelemedResultError
import com.zenneto.telemedsdk.api.TelemedResultListOfWaitingLines
import com.zenneto.telemedsdk.api.TelemedResultNoWaitingLinesError
import com.zenneto.telemedsdk.api.TelemedResultTurn
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.business.lineselector.LineSelectorFragment
import com.zenneto.telemedsdk.business.lineselector.LineSelectorCallback
import com.zenneto.telemedsdk.faqs.FAQsActivity

import java.util.Locale

import retrofit2.Call

/**
 * Activity principal del circuito de Telemedicina.
 *
 * Orquesta el flujo completo: obtencion de info de turno via deep link,
 * navegacion entre pantallas del circuito, permisos, voucher y
 * solicitud de turno. Toda la navegacion interna del circuito se
 * gestiona por reemplazo de fragments dentro del container fijo.
 */
class AtvRequestTelemed :
    BaseACActivity(),
    TurnRequestCallbacks,
    TurnNavigationCallbacks,
    TurnConfirmCallbacks,
    TurnSupportCallbacks,
    TurnExitCallbacks,
    LineSelectorCallback {

    private lateinit var binding: LayoutGrisBinding
    private lateinit var permissionHelper: PermissionRequester

    /**
     * Assigned only in onShowInitDialog, just before the request begins; onTelemedTurnResult and
     * onLineSelected read it afterwards for the customer name and to continue with a chosen
     * waiting line.
     */
    private lateinit var telemedTurnRequest: ITelemedTurnRequest
    /**
     * Built from the deep link response in handleDeeplinkEntity, returned to fragments through
     * getCustomerInfo, and read when the turn request's name fields are filled.
     */
    private var customerInfo: CustomerInfo? = null
    /**
     * Customer id and coordinates come from intent extras and fall back to 0 when absent; they
     * feed both the deep link lookup and the turn request.
     */
    private var customerId: Int = 0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * When true, back leaves for the splash screen; when false, back pops one fragment and sets it
     * true again. Several flows set it false before showing an inner screen, and onResume sets it
     * true.
     */
    private var backPressEnabled = true

    /**
     * Holds only the voucher validation call, so it is the only request cancelled in onDestroy.
     */
    private var pendingCall: Call<*>? = null
    /**
     * Set true when the deep link lookup returns nothing, so onBackToPrevious repeats the lookup
     * instead of navigating back.
     */
    private var customerPending: Boolean = false

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (backPressEnabled) {
                // New-task plus clear-top brings up the splash screen, and finish removes this
                // activity, so back never returns into the circuit.
                val splashIntent = AtvSplash.Navigator.createIntent(this@AtvRequestTelemed)
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(splashIntent)
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            } else {
                // Pops one fragment and then re-enables the exit, so a second back press goes to
                // the splash screen.
                popFragments(1)
                backPressEnabled = true
            }
        }
    }

    override fun getContainerId(): Int = R.id.main_frgcontainer

    /**
     * Exposes the same callback object that onCreate registers, so the base class and the
     * dispatcher share one instance.
     */
    override val backPressedCallback: OnBackPressedCallback get() = backCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionHelper = PermissionRequester(this)

        customerId = intent.getIntExtra("EXTRA_CUSTOMER_ID", 0)
        latitude = intent.getDoubleExtra("EXTRA_LOCATION_LATITUDE", 0.0)
        longitude = intent.getDoubleExtra("EXTRA_LOCATION_LONGITUDE", 0.0)

        showFragment(
            LoadingFragment.create(false, R.string.AC_TELEMED_TURNO_CARGANDO),
            false,
            SlideDirection.NINGUNA
        )

        // isInitialLoad is true here, so an empty response replaces the loading screen with the
        // error screen; the retry path passes false and leaves the current screen.
        fetchWhatsappDeeplink(true, null)

        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onWhatsAppSelected() {
        replaceFragment(TelemedTurnoUsadoFragment.newInstance(), true)
    }

    override fun onAlternativeSelected(listener: (Boolean) -> Unit) {
        replaceFragment(TelemedTurnoUsadoFragment.newInstance(), true)
        listener(true)
        // The listener is called before the flag is cleared, so the next back press pops this
        // screen rather than leaving the circuit.
        backPressEnabled = false
    }

    override fun onTurnRetry(listener: (Boolean) -> Unit) {
        replaceFragment(TurnoProblemaFragment.create(), true)
        listener(true)
        backPressEnabled = false
    }

    override fun onContinue(advertisement: Boolean, listener: (Boolean) -> Unit) {
        listener(true)
        val splashIntent = AtvSplash.Navigator.createIntent(this)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(splashIntent)
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun onPermissionsRequest(listener: (Boolean, Boolean) -> Unit) {
        requestRequiredPermissions(listener)
    }

    override fun onSupportRequested(listener: (Boolean) -> Unit) {
        backPressEnabled = false
        // Only the language code matters: "pt" selects the Portuguese form, "es" the Spanish one,
        // and any other language such as "fr" falls back to MYACSUPPORT_FORMEN.
        val appLocale = Locale.getDefault().language.lowercase(Locale.ROOT)
        val supportForm: String = when (appLocale) {
            "es" -> ConfigStore.getString(this, "MYACSUPPORT_FORMES")
            "pt" -> ConfigStore.getString(this, "MYACSUPPORT_FORMPT")
            else -> ConfigStore.getString(this, "MYACSUPPORT_FORMEN")
        }
        // A blank config value means no form is set, so a message dialog is shown in its place;
        // the listener is called with true either way.
        if (supportForm.isNotBlank()) {
            openUrlIntent(
                supportForm,
                ConfigCache.getString2(this, "AC_SOPORTE_TITULO"),
                false
            )
        } else {
            DialogHelper.showMessageDialog(this, null, ConfigCache.getString2(this, "AC_BUSCARCLIENTEERROR_ENVIOMAIL_MAIL"), getString(R.string.accept))?.show()
        }
        listener(true)
    }

    override fun onAcknowledge(listener: (Boolean) -> Unit) {
        listener(true)
    }

    override fun onDismissRequested(listener: (Boolean) -> Unit) {
        startActivity(Intent(this, FAQsActivity::class.java))
        listener(true)
    }

    override fun onBackToPrevious(listener: (Boolean) -> Unit) {
        // While the customer is still unknown, back from the error screen repeats the lookup, and
        // the listener is completed inside handleDeeplinkEntity.
        if (customerPending) {
            fetchWhatsappDeeplink(false, listener)
            return
        }
        // Routes through the dispatcher so the result follows the backPressEnabled rule in
        // backCallback.
        onBackPressedDispatcher.onBackPressed()
        listener(true)
    }

    override fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCloseToSplash(listener: (Boolean) -> Unit) {
        listener(true)
        val splashIntent = AtvSplash.Navigator.createIntent(this)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(splashIntent)
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun onCancel() {
        val splashIntent = AtvSplash.Navigator.createIntent(this)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(splashIntent)
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun getCustomerInfo(): CustomerInfo? = customerInfo

    override fun onLineSelected(waitingLine: WaitingLine, listener: (Boolean) -> Unit) {
        // Logs the same event name as onTelemedTurnResult, so turns from the initial request and
        // from a picked line are counted together.
        mFirebaseAnalytics.logEvent("TurnoXLinkWhatsapp", Bundle())
        // Only TelemedResultError and TelemedResultTurn are handled; any other result type leaves
        // the listener uncalled.
        telemedTurnRequest.continueWithWaitingLine(waitingLine) { result ->
            if (result is TelemedResultError) {
                showOngoingTrylaterDialog()
                listener(false)
            } else if (result is TelemedResultTurn) {
                openTelemedTurn(result.turn, telemedTurnRequest.getCustomerFullName())
                listener(true)
            }
        }
    }

    private fun showOngoingTrylaterDialog() {
        // Skips the dialog when the activity is finishing, since the SDK callback can arrive after
        // finish.
        if (!isFinishing) {
            val dialog = DialogHelper.showMessageDialogFromResources(
                this, 0,
                R.string.alert_ongoing_trylater_message,
                R.string.dialog_accept, false
            )
            dialog?.show()
        }
    }

    companion object {
        /**
         * The extra keys must match, letter for letter, the keys read in onCreate and
         * onShowInitDialog, or those reads quietly get their defaults.
         */
        fun buildIntent(ctx: Context, params: RequestTelemedParams): Intent {
            val intent = Intent(ctx, AtvRequestTelemed::class.java)
            intent.putExtra("EXTRA_CUSTOMER_ID", params.customerId)
            intent.putExtra("EXTRA_FULLADDRESS", params.fullAddress)
            intent.putExtra("EXTRA_LOCATION_LATITUDE", params.latitude)
            intent.putExtra("EXTRA_LOCATION_LONGITUDE", params.longitude)
            intent.putExtra("EXTRA_PRIMARYPHONE", params.primaryPhone)
            intent.putExtra("EXTRA_ALTPHONE", params.altPhone)
            intent.putExtra("EXTRA_SYMPTOM_ID", params.symptomId)
            intent.putExtra("EXTRA_REPORTED_ISSUE", params.reportedIssue)
            intent.putExtra("EXTRA_LOCATION_TYPE", params.locationType)
            intent.putExtra("EXTRA_ADDITIONAL_INDICATIONS", params.additionalIndications)
            intent.putExtra("EXTRA_HOTEL_NAME", params.hotelName)
            intent.putExtra("EXTRA_HOTEL_ROME", params.hotelRoom)
            intent.putExtra("EXTRA_HOTEL_OWNER", params.hotelOwner)
            intent.putExtra("EXTRA_APARTAMENT_FLOOR", params.apartmentFloor)
            intent.putExtra("EXTRA_APARTAMENT_NUMBER", params.apartmentNumber)
            intent.putExtra("EXTRA_CAN_RECIVE_CALL", params.canReceiveCall)
            intent.putExtra("EXTRA_LOCATION_OTHER_DESCRIPTION", params.locationOtherDescription)
            return intent
        }
    }

    /**
     * Checks notification, camera and microphone together; only when all three read as granted
     * does it go straight to voucher validation without any prompt.
     */
    private fun requestRequiredPermissions(listener: (Boolean, Boolean) -> Unit) {
        val cameraPermission = permissionHelper.checkPermission("PERMISO_CAMARA")
        val microphonePermission = permissionHelper.checkPermission("PERMISO_MICROFONO")
        val notificationPermission = permissionHelper.checkPermission("PERMISO_NOTIFICACION")
        // Status 0 is treated as granted throughout, both here and in requestCameraMicPermissions.
        val alreadyGranted = 0

        if (cameraPermission == alreadyGranted &&
            microphonePermission == alreadyGranted &&
            notificationPermission == alreadyGranted
        ) {
            validateVoucher(listener)
            return
        }

        // Notification status picks the path: 0 moves on to camera and microphone, 1 asks for the
        // permission and forwards the answer, 2 shows the denied dialog. Other values match no
        // branch and the listener is not called.
        when (notificationPermission) {
            alreadyGranted -> {
                requestCameraMicPermissions(notificationPermission, cameraPermission, microphonePermission, listener)
            }
            1 -> {
                permissionHelper.requestPermission(
                    "PERMISO_NOTIFICACION", true
                ) { granted ->
                    requestCameraMicPermissions(granted, cameraPermission, microphonePermission, listener)
                }
            }
            2 -> {
                permissionHelper.showDeniedDialog("PERMISO_NOTIFICACION") { result ->
                    if (result == -1) {
                        requestCameraMicPermissions(result, cameraPermission, microphonePermission, listener)
                    } else {
                        listener(false, true)
                    }
                }
            }
        }
    }

    private fun requestCameraMicPermissions(
        notificationPermission: Int,
        cameraPermission: Int,
        microphonePermission: Int,
        listener: (Boolean, Boolean) -> Unit
    ) {
        // All three statuses must be 0 to validate the voucher with no further prompt.
        if (notificationPermission == 0 &&
            cameraPermission == 0 &&
            microphonePermission == 0
        ) {
            validateVoucher(listener)
        } else if (cameraPermission == 2 || microphonePermission == 2) {
            permissionHelper.showDeniedDialog(
                "PERMISO_COMBINADO_CAMARA_MICROFONO"
            ) { result ->
                listener(false, true)
                if (result == -1) {
                    DialogHelper.showMessageDialogFromResources(
                        this,
                        R.string.AC_ASISTENCIA_TELEMED_SINPERMISOS_TITULO,
                        R.string.AC_ASISTENCIA_TELEMED_SINPERMISOS_DESCRIPCION,
                        R.string.accept
                    )?.show()
                }
            }
        } else {
            permissionHelper.requestPermission(
                "PERMISO_COMBINADO_CAMARA_MICROFONO", true
            ) { result ->
                if (notificationPermission == 0 && result == 0) {
                    validateVoucher(listener)
                } else {
                    listener(false, true)
                    DialogHelper.showMessageDialogFromResources(
                        this,
                        R.string.AC_ASISTENCIA_TELEMED_SINPERMISOS_TITULO,
                        R.string.AC_ASISTENCIA_TELEMED_SINPERMISOS_DESCRIPCION,
                        R.string.accept
                    )?.show()
                }
            }
        }
    }

    /**
     * Both the first load and the retry from onBackToPrevious use this; the result always goes
     * through handleDeeplinkEntity.
     */
    private fun fetchWhatsappDeeplink(isInitialLoad: Boolean, listener: ((Boolean) -> Unit)?) {
        MyACApiClient.requestTurnInfoDeeplink(
            this, customerId, latitude, longitude, "whatsapp"
        ) { turnInfo ->
            handleDeeplinkEntity(turnInfo, listener, isInitialLoad)
        }
    }

    private fun handleDeeplinkEntity(
        turnInfo: PedirInfoTurnoDeeplinkEntity?,
        listener: ((Boolean) -> Unit)?,
        isInitialLoad: Boolean
    ) {
        // A non-null response is checked in order: a turn token wins over customer info, and a
        // response with neither shows the telemed error screen.
        if (turnInfo != null) {
            if (turnInfo.turnToken != null) {
                val splashIntent = AtvSplash.Navigator.createIntent(this)
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // With an existing turn token the SDK resumes that waiting room, given the splash
                // intent, and this activity finishes without asking for a new turn.
                TelemedHelper.resumeWaitingRoom(this, turnInfo.turnToken, splashIntent)
                finish()
            } else if (turnInfo.customerInfo != null) {
                listener?.invoke(true)
                val deeplinkCustomer = turnInfo.customerInfo!!
                // A social name counts when either the social name or the social surname has text
                val hasSocialName =
                    !deeplinkCustomer.socialName.isNullOrBlank() || !deeplinkCustomer.socialSurname.isNullOrBlank()
                // Only the name fields, the image URL and the telemed user token come from the
                // response; the other fields are filled with 0 or empty strings.
                customerInfo = CustomerInfo(
                    deeplinkCustomer.name ?: "",
                    deeplinkCustomer.surname ?: "",
                    deeplinkCustomer.socialName ?: "",
                    deeplinkCustomer.socialSurname ?: "",
                    hasSocialName,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    deeplinkCustomer.imageURL,
                    turnInfo.telemedUserToken,
                    ""
                )
                // The customer is known now, so a later onBackToPrevious navigates instead of
                // repeating the lookup.
                customerPending = false
                replaceFragment(TurnoCoverageFragment.create(), false)
            } else {
                listener?.invoke(true)
                replaceFragment(TelemedTurnoErrorFragment.newInstance(), false)
            }
        } else {
            // Marks the lookup as failed so onBackToPrevious can retry it; the error screen is
            // shown only on the first load, so a failed retry keeps the screen already shown.
            customerPending = true
            listener?.invoke(true)
            if (isInitialLoad) {
                replaceFragment(TurnoErrorFragment.create(false), false)
            }
        }
    }

    private fun openTelemedTurn(turnToken: String, customerName: String) {
        val splashIntent = AtvSplash.Navigator.createIntent(this)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        TelemedHelper.startWaitingRoomForPatient(
            this, turnToken, customerName, splashIntent
        )
        finish()
    }

    private fun validateVoucher(listener: (Boolean, Boolean) -> Unit) {
        // Set false before the request, so a back press during validation pops one fragment
        // instead of leaving the circuit.
        backPressEnabled = false
        pendingCall = MyACApiClient.validateVoucher(
            this, customerId, ""
        ) { response ->
            onShowInitDialog(listener, response)
        }
    }

    private fun onShowInitDialog(listener: (Boolean, Boolean) -> Unit, response: ValidateVoucherResponse?) {
        // The listener gets (true, false) as soon as the response arrives, before coverage is
        // checked; the turn or error path later calls it again.
        listener(true, false)

        val coverage = response?.responseEntity
        val businessName = coverage?.businessName

        // Both the coverage entity and its business name are needed to build the turn request; if
        // either is missing the error screen is shown with (false, true).
        if (coverage != null && businessName != null) {
            val address = intent.getStringExtra("EXTRA_FULLADDRESS") ?: ""
            val primaryPhone = intent.getStringExtra("EXTRA_PRIMARYPHONE") ?: ""
            val secondaryPhone = intent.getStringExtra("EXTRA_ALTPHONE") ?: ""
            val symptomId = intent.getIntExtra("EXTRA_SYMPTOM_ID", 0)
            val additionalIssue = intent.getStringExtra("EXTRA_REPORTED_ISSUE") ?: ""
            val additionalIndications =
                intent.getStringExtra("EXTRA_ADDITIONAL_INDICATIONS") ?: ""
            val locationType = intent.getIntExtra("EXTRA_LOCATION_TYPE", 0)
            val hotelName = intent.getStringExtra("EXTRA_HOTEL_NAME") ?: ""
            val hotelRoom = intent.getStringExtra("EXTRA_HOTEL_ROME") ?: ""
            val hotelOwner = intent.getStringExtra("EXTRA_HOTEL_OWNER") ?: ""
            val flatFloor = intent.getStringExtra("EXTRA_APARTAMENT_FLOOR") ?: ""
            val flatNumber = intent.getStringExtra("EXTRA_APARTAMENT_NUMBER") ?: ""
            val canReceiveCall = intent.getStringExtra("EXTRA_CAN_RECIVE_CALL") ?: ""
            val locationDescription =
                intent.getStringExtra("EXTRA_LOCATION_OTHER_DESCRIPTION") ?: ""

            // The extra is read as a string and compared after trimming and lowercasing: " TRUE "
            // gives true, while "yes" or a missing value gives false.
            val shouldCallBack = canReceiveCall.trim().lowercase(Locale.ROOT) == "true"

            // When the stored customer has a social name, the social name and surname are sent in
            // place of the given name and surname.
            val firstName =
                if (customerInfo?.hasSocialName == true) customerInfo?.socialName else customerInfo?.name ?: ""
            val lastName =
                if (customerInfo?.hasSocialName == true) customerInfo?.socialSurname else customerInfo?.surname ?: ""

            val turnRequest = TelemedDeepLink(
                businessName,
                customerId,
                firstName,
                lastName,
                customerInfo?.hasSocialName ?: false,
                primaryPhone,
                secondaryPhone,
                address,
                latitude,
                longitude,
                locationType,
                additionalIndications,
                locationDescription,
                hotelName,
                hotelRoom,
                hotelOwner,
                flatFloor,
                flatNumber,
                shouldCallBack,
                customerInfo?.email ?: "",
                symptomId,
                additionalIssue,
                0,
                coverage.businessCountryCode,
                this
            )

            // Stored before begin so the result handlers and a later line selection can use the
            // same request.
            telemedTurnRequest = turnRequest
            turnRequest.begin { result ->
                onTelemedTurnResult(listener, result)
            }
        } else {
            replaceFragment(TurnoErrorFragment.create(true), true)
            listener(false, true)
        }
    }

    private fun onTelemedTurnResult(listener: (Boolean, Boolean) -> Unit, result: ITelemedTurnResult) {
        // Called with (false, true) before the result is inspected, whatever the result type.
        listener(false, true)
        if (result is TelemedResultError) {
            // The error dialog cannot be cancelled and its button only closes it, so the user
            // stays on the current screen.
            AlertDialog.Builder(this)
                .setMessage(R.string.telemed_error_requestturn)
                .setPositiveButton("OK") { _, _ -> }
                .setCancelable(false)
                .create().show()
        } else if (result is TelemedResultNoWaitingLinesError) {
            // With no waiting lines the selector opens with the SDK's error message; with a list
            // it opens with those lines, and the choice comes back through onLineSelected.
            replaceFragment(
                LineSelectorFragment.newInstanceWithInformation(
                    false, true,
                    result.errorMessage
                ),
                true
            )
        } else if (result is TelemedResultTurn) {
            mFirebaseAnalytics.logEvent("TurnoXLinkWhatsapp", Bundle())
            openTelemedTurn(result.turn, telemedTurnRequest.getCustomerFullName())
        } else if (result is TelemedResultListOfWaitingLines) {
            replaceFragment(
                LineSelectorFragment.newInstanceWithLines(
                    result.waitingLines,
                    false, true
                ),
                true
            )
        } else {
            // Any result type not matched above falls back to the turn error screen.
            replaceFragment(TurnoErrorFragment.create(true), true)
        }
    }

    override fun onDestroy() {
        // Cancels only the voucher call; deep link and turn SDK callbacks are not cancelled here.
        pendingCall?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the exit to splash whenever the activity comes back to the foreground, for
        // example after the support form or FAQ screen.
        backPressEnabled = true
    }
}
