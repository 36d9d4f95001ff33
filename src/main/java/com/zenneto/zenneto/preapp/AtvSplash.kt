package com.zenneto.zenneto.preapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Coverage
import com.zenneto.zenneto.api.model.GetLoginResponseEntity
import com.zenneto.zenneto.api.model.ObtenerHomeResponse
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.databinding.ActivitySplashBinding
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.miassistcard.clienteunico.MessageView
import com.zenneto.zenneto.miassistcard.clienteunico.SummaryView
import com.zenneto.zenneto.requesttelemed.AtvRequestTelemed
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.AttachmentFiles
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACActivity.SlideDirection
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.NetworkUtils
import com.zenneto.zenneto.utiles.PDFActivity
import com.zenneto.zenneto.utiles.PermissionRequester
import com.zenneto.zenneto.utiles.UrlLauncher
import com.zenneto.telemedsdk.TelemedHelper
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import java.io.File
import retrofit2.Call

/**
 * Entry-point activity that orchestrates the application startup sequence.
 *
 * Waits for the view model's startup flags, the minimum version check, deep link
 * parsing and the permission step before navigating to the correct destination.
 */
class AtvSplash : BaseACActivity(), SummaryView, MessageView {

    // region – State flags

    /** True once the view model reports a valid session. */
    private var sessionValid = false

    /** True once network connectivity is confirmed. */
    private var networkAvailable = false

    /** True once the view model reports the version flag. */
    private var versionChecked = false

    /** True once the permission step (and location retrieval, if any) is finished. */
    private var permissionsChecked = false

    /** Cached location from the permissions step, passed to [AtvHome] when opening home. */
    private var currentLocation: Location? = null

    /** Deep link parameters parsed from the URI intent data. */
    private var requestParams: RequestTelemedParams? = null

    /** Reference to an in-flight login call, cancelled on destroy. */
    private var loginCall: Call<*>? = null

    /** Customer built from a social-network login, used for the registration flow. */
    private var customer: Customer? = null

    private lateinit var binding: ActivitySplashBinding

    private val permissionManager = PermissionRequester(this)

    private val viewModel: LoadingViewModel by viewModels()

    // endregion

    // region – Launchers

    /** Handles the result of the offline PDF viewer. */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { value -> onFileResult(value) }

    /** Handles the result of the activity opened by [launchUrl]. */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { value -> restartFromResult(value) }

    // endregion

    // region – Init

    /** Intent builders for this activity. */
    companion object Navigator {

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, AtvSplash::class.java)
        }

        /**
         * Returns a new [Intent] to start this activity with navigation extras.
         *
         * @param ctx caller context
         * @param destination post-startup destination key (e.g. `"LANDING"`)
         * @param gemsCaseId GEMS case identifier
         * @param typeOfAssistance assistance type code
         * @param url landing URL (for the `"LANDING"` destination)
         * @param urlTitle landing URL title
         * @param reintegroId reimbursement ID
         */
        fun createIntentWithExtras(
            ctx: Context,
            destination: String?,
            gemsCaseId: String?,
            typeOfAssistance: Int?,
            url: String?,
            urlTitle: String?,
            reintegroId: Long
        ): Intent {
            return Intent(ctx, AtvSplash::class.java).apply {
                // addFlags(0) adds no flags, so the intent keeps the default launch behaviour.
                addFlags(0)
                // Null destination and case ID become empty strings and a null type becomes 0. The
                // URL and title stay nullable, and readers check the URL for null.
                putExtra("DESTINATION", destination ?: "")
                putExtra("GEMSCASEID", gemsCaseId ?: "")
                putExtra("REINTEGROID", reintegroId)
                putExtra("TYPEOFASSISTANCE", typeOfAssistance ?: 0)
                putExtra("URL", url)
                putExtra("URLTITLE", urlTitle)
            }
        }
    }

    // endregion

    // region – Screen callbacks

    override fun showMessage(fileName: String) {
        val voucherDirectory = AttachmentFiles.getVoucherDirectory(this)
        val dialog = DialogHelper.createLanguageDialog(this) { selected ->
            openOfflinePdf(voucherDirectory, fileName, selected)
        }
        dialog?.show()
    }

    /** Continues with [startPreApp]. */
    override fun showLoading() {
        startPreApp()
    }

    /** Shows the saved coverage if the stored home response has one. */
    override fun showCoverage() {
        val response: ObtenerHomeResponse? = AppPreferences.getSavedHome(this)
        val coverage: Coverage? = response?.responseEntity?.coverage
        if (coverage != null) {
            showFragment(CoverageFragment.newInstance(), true, SlideDirection.ENTRAR_DERECHA)
            return
        }
        showFragment(FrgOfflineMiZenneTo.create(), true, SlideDirection.ENTRAR_DERECHA)
    }

    override fun showInfo() {
        showFragment(FrgOnboarding.create(), false)
    }

    override fun showHelp() {
        showFragment(OnboardingPermissionFragment.create(), false)
    }

    /** Opens home using the destination extras of the launching intent. */
    override fun goToHome() {
        val destination = intent.getStringExtra("DESTINATION")
        openHome(destination ?: "", intent.getStringExtra("URL"), intent.getStringExtra("URLTITLE"))
    }

    /** Requests location and notification permissions together, then continues with [startPreApp]. */
    override fun loadSummary(listener: (granted: Int) -> Unit) {
        permissionManager.requestPermission("PERMISO_COMBINADO_UBICACION_NOTIFICACION", true) { status ->
            onPermissionsGranted(status)
        }
    }

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    // endregion

    // region – View lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureRemoteConfig()

        val clarityConfig = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, clarityConfig)

        showFragment(FrgSplash.newInstance(), addToBackStack = false)

        TelemedHelper.setEnvironment("", MyUrls.getAppVersionLabel(this), false)

        // ── Firebase App Check ──
        val firebase = Firebase
        // Firebase is initialised and App Check installed before the maintenance flag fetch below,
        // which uses Firebase.
        firebase.initialize(this)
        firebase.appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        // ── Cached data ──
        val currentIdCu = AppPreferences.getCurrentIdCu(this)
        val userToken = TelemedHelper.getStoredUserToken(this)
        val vm = viewModel

        // ── Session flag ──
        vm.countriesReady.observe(this) { flag -> onSessionFlag(userToken, currentIdCu, flag!!) }
        // ── Network flag ──
        vm.permissionGranted.observe(this) { flag -> onNetworkFlag(userToken, currentIdCu, flag!!) }
        // ── Version flag ──
        vm.errorShown.observe(this) { flag -> onVersionFlag(userToken, currentIdCu, flag!!) }

        // ── Parse deep link params ──
        parseDeepLink { params -> onRequestParams(currentIdCu, params) }
        // ── Check Firebase maintenance flag ──
        fetchRemoteValue("MyAC_Mantenimiento") { maintenance -> onMaintenanceFlag(maintenance.toBoolean()) }
    }

    override fun onDestroy() {
        // Cancelling the pending login keeps its callback from navigating after this activity is
        // destroyed.
        loginCall?.cancel()
        super.onDestroy()
    }

    // endregion

    // region – Navigation

    /**
     * Navigates once the session, network and version flags are set and the version check passes.
     *
     * @param requestParams parsed deep-link parameters (may be null)
     * @param userToken if non-empty, resumes a waiting room session
     */
    private fun navigateWhenReady(requestParams: RequestTelemedParams?, userToken: String) {
        // All three view-model flags must be true. The permission flag is not required here,
        // because the telemed and waiting-room paths skip the permission step (see
        // onRequestParams).
        if (!sessionValid || !networkAvailable || !versionChecked) return
        if (!checkMinVersion()) return

        // A stored user token takes precedence over deep-link params. If there is neither a token
        // nor params, this method does nothing.
        if (userToken.isNotEmpty()) {
            val splashIntent = Navigator.createIntent(this).apply {
                // This intent is handed to TelemedHelper, not started here. The flags let the
                // helper bring a fresh splash to the front of a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            TelemedHelper.resumeWaitingRoom(this, userToken, splashIntent)
            finish()
        } else if (requestParams != null) {
            val intent = AtvRequestTelemed.buildIntent(this, requestParams)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            applyTransition(SlideDirection.APARECER)
        }
    }

    /**
     * After all startup-gate conditions pass, routes the user.
     *
     * Priority:
     * 1. Landing URL → open the URL
     * 2. Version check → bail if update required
     * 3. Network available + parsed params → log in via deep-link params
     * 4. Network available without params → open home
     * 5. No network → offline home
     */
    private fun routeIntent() {
        // Every flag-observer and permission callback calls this method, so it does nothing until
        // the last of the four gates has passed. Whichever gate completes last triggers routing.
        if (!sessionValid || !networkAvailable || !versionChecked || !permissionsChecked) return

        // The first-open flag is cleared before any branch runs, so even a landing-URL or offline
        // start counts as the first open.
        AppPreferences.setFirstOpen(this, false)
        val destination = intent.getStringExtra("DESTINATION") ?: ""
        val url = intent.getStringExtra("URL")
        val urlTitle = intent.getStringExtra("URLTITLE")

        // A landing destination with a URL is opened before the minimum-version check, so it is
        // reachable even when an update is required.
        if (destination == "LANDING" && url != null) {
            launchUrl(url, urlTitle)
            return
        }

        if (!checkMinVersion()) return

        // Connectivity is checked again here even though networkAvailable is already true, because
        // the network may have dropped since the view-model flag was set.
        if (NetworkUtils.isConnected(this)) {
            val params = requestParams
            if (params != null) {
                requestLogin(hidePgr = false, params = params) { result ->
                    onLoginResult(destination, url, urlTitle, result)
                }
            } else {
                openHome(destination, url, urlTitle)
            }
        } else {
            showFragment(FrgOfflineHome.create(), false, SlideDirection.ENTRAR_DERECHA)
        }
    }

    /**
     * Handles the login result started by [routeIntent]: opens home unless the
     * login failed, in which case an error dialog is shown.
     */
    private fun onLoginResult(
        destination: String, url: String?, urlTitle: String?,
        result: Boolean?
    ) {
        when {
            // A null result means no access-code login applied, so home opens. On success
            // onLoginEntity routes again (the code is cleared by then), which opens home.
            result == null -> openHome(destination, url, urlTitle)
            result -> {}
            else -> {
                val dialog = DialogHelper.showSingleButtonDialogFromResources(
                    this,
                    R.string.AC_LOGIN_CODIGO_ERROR_TITULO,
                    R.string.AC_LOGIN_CODIGO_ERROR_MENSAJE,
                    R.string.AC_LOGIN_CODIGO_ERROR_BOTON
                ) {
                    retryLogin(it)
                }
                dialog?.show()
            }
        }
    }

    /** Retries the startup gate sequence after a failed login dialog. */
    private fun retryLogin(view: View) {
        startPreApp()
    }

    /** Loads the home type for the current location and opens [AtvHome]. */
    private fun openHome(destination: String, url: String?, urlTitle: String?) {
        AtvHome.loadHomeType(this, currentLocation) { homeType ->
            onHomeType(destination, url, urlTitle, homeType)
        }
    }

    /** Opens [AtvHome] for [homeType], or finishes when none was returned. */
    private fun onHomeType(destination: String, url: String?, urlTitle: String?, homeType: Int?) {
        // A null home type finishes the splash without opening anything.
        if (homeType == null) {
            finish()
            return
        }
        // A non-blank destination extra takes precedence over deep-link params. It opens home with
        // the destination, case ID and reimbursement extras, defaulting the reimbursement ID to 0.
        if (!destination.isBlank()) {
            val homeIntent = AtvHome.createIntent(
                this, homeType, destination, intent.getStringExtra("GEMSCASEID"), url, urlTitle,
                intent.getLongExtra("REINTEGROID", 0L)
            )
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeIntent)
            finish()
            applyTransition(SlideDirection.APARECER)
            return
        }
        val params = requestParams
        val homeIntent = if (params != null) {
            // A type below 1 (0, which includes access-code params after requestLogin sets the
            // type to 0) opens a case by country, national ID and case ID. Any other type opens
            // that assistance with its benefit ID.
            if (params.typeOfAssistance < 1) {
                AtvHome.createCaseIntent(this, homeType, params.country, params.nationalId, params.caseId)
            } else {
                AtvHome.createAssistanceIntent(this, homeType, params.typeOfAssistance, params.benefitId)
            }
        } else {
            AtvHome.createIntent(
                this, homeType, destination, intent.getStringExtra("GEMSCASEID"), url, urlTitle,
                intent.getLongExtra("REINTEGROID", 0L)
            )
        }
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(homeIntent)
        finish()
        applyTransition(SlideDirection.APARECER)
    }

    /**
     * Pre-authentication entry after startup gates pass: logs in via deep-link
     * parameters when present, otherwise navigates to [AtvPreApp].
     */
    private fun startPreApp() {
        // This uses the same four-flag gate as routeIntent. Callers that finish permissions in
        // another order simply return here until every flag is true.
        if (!sessionValid || !networkAvailable || !versionChecked || !permissionsChecked) return

        AppPreferences.setFirstOpen(this, false)

        val destination = intent.getStringExtra("DESTINATION")
        val url = intent.getStringExtra("URL")
        val urlTitle = intent.getStringExtra("URLTITLE")

        if (destination == "LANDING" && url != null) {
            launchUrl(url, urlTitle)
            return
        }

        if (!checkMinVersion()) return

        val params = requestParams
        if (params != null) {
            requestLogin(hidePgr = false, params = params) { result ->
                onSessionChecked(result)
            }
        } else {
            startActivity(AtvPreApp.newIntent(this))
            finish()
            // Android 14 (UPSIDE_DOWN_CAKE) added overrideActivityTransition. Older releases fall
            // back to overridePendingTransition, which must be called after finish().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.enter_from_right, R.anim.exit_to_left)
            } else {
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
        }
    }

    /**
     * Handles the login result started by [startPreApp]: opens [AtvPreApp] with the
     * deep-link params when no login applied, shows an error dialog when it failed.
     */
    private fun onSessionChecked(loginResult: Boolean?) {
        when {
            loginResult == null -> {
                // This is safe to dereference only because requestLogin returns null solely from
                // the startPreApp path, where requestParams was non-null.
                val params = requestParams!!
                startActivity(
                    AtvPreApp.newIntentWithParams(
                        this,
                        params.country,
                        params.nationalId,
                        params.caseId,
                        params.voucherCode,
                        params.benefitId,
                        params.typeOfAssistance,
                        params.code
                    )
                )
                finish()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.enter_from_right, R.anim.exit_to_left)
                } else {
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }
            }

            // A true result needs no action here. On success, onLoginEntity itself calls
            // routeIntent or opens registration.
            !loginResult -> {
                val dialog = DialogHelper.showSingleButtonDialogFromResources(
                    this,
                    R.string.AC_LOGIN_CODIGO_ERROR_TITULO,
                    R.string.AC_LOGIN_CODIGO_ERROR_MENSAJE,
                    R.string.AC_LOGIN_CODIGO_ERROR_BOTON
                ) {
                    restartPreApp(it)
                }
                dialog?.show()
            }
        }
    }

    /** Restarts [AtvPreApp] after a failed login dialog. */
    private fun restartPreApp(view: View) {
        startActivity(AtvPreApp.newIntent(this))
        finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.enter_from_right, R.anim.exit_to_left)
        } else {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    /**
     * After permissions are handled (or skipped), routes based on first-open state:
     * - first open → show [FrgWelcomeFragment]
     * - Otherwise → [startPreApp]
     */
    private fun routeAfterPermissions() {
        // Permission completion is not required here, because the first-open path in
        // onRequestParams sets permissionsChecked only just before it calls this method.
        if (!sessionValid || !networkAvailable || !versionChecked) return
        if (AppPreferences.isFirstOpen(this)) {
            showFragment(FrgWelcomeFragment.create(), addToBackStack = false)
        } else {
            startPreApp()
        }
    }

    /** Re-launches [AtvSplash] in a new, cleared task once the URL activity returns. */
    private fun restartFromResult(result: ActivityResult) {
        val intent = Navigator.createIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    // endregion

    // region – Login

    /**
     * Executes an access-code login API call via the MyAC API client.
     *
     * @param params the request parameters containing login credentials
     * @param listener callback with `true` (success), `false` (failure), or `null` (no access-code login applies)
     */
    fun requestLogin(
        hidePgr: Boolean, params: RequestTelemedParams, listener: (Boolean?) -> Unit
    ) {
        // An access-code login runs only for the "/Login/DirectAccess" path (21) with a code
        // present. Every other request reports null, meaning no login applies.
        if (params.typeOfAssistance == 21 && params.code != null) {
            // Access code login
            requestParams?.typeOfAssistance = 0
            val code = params.code!!
            loginCall = MyACApiClient.loginWithAccessCode(this, code) { entity ->
                onLoginEntity(listener, params, entity)
            }
            return
        }

        listener(null)
    }

    /**
     * Processes the login API response entity.
     *
     * - `null` entity → failure
     * - `result == 403 or 5` → failure
     * - `customerId > 0` → success, then [routeIntent]
     * - `socialNetworkId > 0` → needs registration, open registration
     * - otherwise → failure
     */
    private fun onLoginEntity(
        listener: (Boolean?) -> Unit, params: RequestTelemedParams,
        entity: GetLoginResponseEntity?
    ) {
        // The code is cleared whatever the response, so the same access code is never submitted
        // twice from this activity.
        requestParams?.code = null
        when {
            // The checks run in order. A 403 or 5 result fails even when customerId or
            // socialNetworkId is positive, and customerId takes precedence over socialNetworkId.
            entity == null -> listener(false)

            entity.result == 403 -> listener(false)

            entity.result == 5 -> listener(false)

            entity.customerId > 0 -> {
                AppPreferences.saveIdCu(this, entity.customerId)
                listener(true)
                // Routes once more with the code cleared, so no second login runs and home opens
                // here. Its gate flags are already true at this point.
                routeIntent()
            }

            entity.socialNetworkId > 0 -> {
                // customer must be set before openRegistration runs, because openRegistration
                // dereferences it with !!.
                customer = Customer.fromUserAC(entity.socialNetworkId)
                customer!!.setNameLastNameAndEmail(
                    entity.name ?: "", entity.lastName ?: "", entity.email ?: ""
                )
                listener(true)
                openRegistration(params)
            }

            else -> listener(false)
        }
    }

    // endregion

    // region – Startup-gate observers

    private fun onSessionFlag(userToken: String, currentIdCu: Int, flag: Boolean) {
        sessionValid = flag
        if (flag) {
            // The three flag observers share one branch order. A telemed deep link (6) goes first,
            // then a resumable waiting room (token plus stored flag). Otherwise a known customer
            // (non-zero ID) is routed directly, and a new user goes through the first-open check.
            if (requestParams != null && requestParams!!.typeOfAssistance == 6) {
                navigateWhenReady(requestParams, userToken)
            } else if (userToken.isNotEmpty() && TelemedHelper.hasStoredFlag(this)) {
                navigateWhenReady(requestParams, userToken)
            } else {
                if (currentIdCu != 0) {
                    routeIntent()
                } else {
                    routeAfterPermissions()
                }
            }
        }
    }

    private fun onNetworkFlag(userToken: String, currentIdCu: Int, flag: Boolean) {
        networkAvailable = flag
        if (flag) {
            if (requestParams != null && requestParams!!.typeOfAssistance == 6) {
                navigateWhenReady(requestParams, userToken)
            } else if (userToken.isNotEmpty() && TelemedHelper.hasStoredFlag(this)) {
                navigateWhenReady(requestParams, userToken)
            } else {
                if (currentIdCu != 0) {
                    routeIntent()
                } else {
                    routeAfterPermissions()
                }
            }
        } else {
            // Only a false network value shows the retry dialog. Retry refreshes the view model,
            // which re-emits the flags, and the dialog is skipped while finishing.
            val dialog = DialogHelper.showTwoButtonDialogFromResources(
                this,
                R.string.dialog_error_no_internet_title,
                R.string.dialog_error_no_internet,
                R.string.dialog_retry,
                R.string.dialog_cancel,
                { retryNetwork(it) },
                { exitApp(it) })
            if (dialog != null && !isFinishing) {
                dialog.show()
            }
        }
    }

    private fun retryNetwork(view: View) {
        viewModel.loadInitialData(this)
    }

    /** Exits the app from the no-internet dialog. */
    private fun exitApp(view: View) {
        finish()
    }

    private fun onVersionFlag(userToken: String, currentIdCu: Int, flag: Boolean) {
        versionChecked = flag
        if (flag) {
            if (requestParams != null && requestParams!!.typeOfAssistance == 6) {
                navigateWhenReady(requestParams, userToken)
            } else if (userToken.isNotEmpty() && TelemedHelper.hasStoredFlag(this)) {
                navigateWhenReady(requestParams, userToken)
            } else {
                if (currentIdCu != 0) {
                    routeIntent()
                } else {
                    routeAfterPermissions()
                }
            }
        }
    }

    private fun onRequestParams(currentIdCu: Int, params: RequestTelemedParams?) {
        requestParams = params
        // Telemed deep links (6) skip the permission step entirely. permissionsChecked stays
        // false, so only navigateWhenReady can move them on.
        if (params != null && params.typeOfAssistance == 6) {
            return
        }
        if (currentIdCu > 0) {
            requestPermissions()
        } else if (AppPreferences.isFirstOpen(this)) {
            // On a first open with no customer, permissions are marked done without asking. The
            // combined request is made later through loadSummary.
            permissionsChecked = true
            routeAfterPermissions()
        } else {
            requestPermissions()
        }
    }

    private fun onMaintenanceFlag(maintenance: Boolean) {
        if (maintenance) {
            showFragment(MaintenanceFragment.newInstance(), addToBackStack = false)
        } else {
            viewModel.loadInitialData(this)
        }
        // Cached app files are cleared on every maintenance result, whether or not maintenance is
        // on.
        AttachmentFiles.clearAppFiles(this)
    }

    // endregion

    // region – URL / deep link helpers

    /**
     * Opens [url] through the intent built by [UrlLauncher]; its result restarts this activity.
     */
    private fun launchUrl(url: String, urlTitle: String?) {
        val intent = UrlLauncher.createUrlIntent(this, url, urlTitle)
        if (intent != null) {
            intentLauncher.launch(
                intent,
                ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.enter_from_right, R.anim.exit_to_left
                )
            )
        }
    }

    /** Opens a downloaded offline PDF voucher file if it exists; otherwise navigates to [MiZenneToFragment]. */
    private fun openOfflinePdf(directory: File, fileName: String, language: String) {
        // An empty or blank language from the dialog aborts, so no file named with a trailing
        // "-.pdf" is looked up.
        if (language.isNullOrBlank()) return
        // Example: fileName "V123" with language "es" opens "V123-es.pdf" in the voucher
        // directory.
        val file = File(directory, "$fileName-$language.pdf")
        if (file.exists()) {
            val path = file.path
            filePickerLauncher.launch(
                PDFActivity.IntentFactory.createIntent(this, path, R.string.AC_MYAC_OFFLINE_TITULO),
                ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.enter_from_right, R.anim.exit_to_left
                )
            )
        } else {
            showFragment(MiZenneToFragment.newInstance(), true, SlideDirection.ENTRAR_DERECHA)
        }
    }

    /** Deletes the offline file of a cancelled PDF viewer and navigates to [MiZenneToFragment]. */
    private fun onFileResult(value: ActivityResult) {
        // Only a cancelled viewer that returned an existing file path deletes that file and
        // navigates. Any other result leaves the screen unchanged.
        if (value.resultCode == RESULT_CANCELED) {
            val filePath = value.data?.getStringExtra("FILE-PATH") ?: ""
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
                showFragment(MiZenneToFragment.newInstance(), true, SlideDirection.ENTRAR_DERECHA)
            }
        }
    }

    // endregion

    // region – Deep link parsing

    /**
     * Extracts deep-link query parameters from the incoming intent data URI
     * and passes the result back via [listener] (null if no data URI).
     */
    private fun parseDeepLink(listener: (RequestTelemedParams?) -> Unit) {
        // With no data URI the listener still runs with null, so onRequestParams always runs and
        // permissions always start.
        val data = intent.data ?: return listener(null)

        val params = RequestTelemedParams().apply {
            // Missing or non-numeric values fall back to 0, 0.0 or an empty string, and nationalId,
            // caseId and code stay null. The query keys are matched exactly, including their mixed
            // case and the "canRecieveCalls" spelling.
            country = data.getQueryParameter("country")?.toIntOrNull() ?: 0
            nationalId = data.getQueryParameter("nationalid")
            caseId = data.getQueryParameter("caseid")
            customerId = data.getQueryParameter("idcustomer")?.toIntOrNull() ?: 0
            voucherCode = data.getQueryParameter("vouchercode")?.toIntOrNull() ?: 0
            fullAddress = data.getQueryParameter("fulladdress") ?: ""
            primaryPhone = data.getQueryParameter("telephone") ?: ""
            altPhone = data.getQueryParameter("telephonealt") ?: ""
            symptomId = data.getQueryParameter("symptomid")?.toIntOrNull() ?: 0
            reportedIssue = data.getQueryParameter("reportedissue") ?: ""
            additionalIndications = data.getQueryParameter("additionalIndications") ?: ""
            locationOtherDescription = data.getQueryParameter("otherDescription") ?: ""
            locationType = data.getQueryParameter("locationType")?.toIntOrNull() ?: 0
            latitude = data.getQueryParameter("latitude")?.toDoubleOrNull() ?: 0.0
            longitude = data.getQueryParameter("longitude")?.toDoubleOrNull() ?: 0.0
            hotelName = data.getQueryParameter("hotelname") ?: ""
            hotelRoom = data.getQueryParameter("hotelroom") ?: ""
            hotelOwner = data.getQueryParameter("locationHotelRoomOwner") ?: ""
            apartmentFloor = data.getQueryParameter("apartmentFloor") ?: ""
            apartmentNumber = data.getQueryParameter("apartmentNumber") ?: ""
            canReceiveCall = data.getQueryParameter("canRecieveCalls") ?: ""
            benefitId = data.getQueryParameter("benefitId")?.toLongOrNull() ?: 0L
            code = data.getQueryParameter("code")
            // The type comes from the path alone, and an unknown path gives 0. Path matching is
            // case-sensitive.
            typeOfAssistance = resolveDestinationCode(data.path)
        }

        listener(params)
    }

    /** Maps a deep-link path string to a request type integer. */
    private fun resolveDestinationCode(path: String?): Int = when (path) {
        "/requestmedicalassistance" -> 1
        "/requestluggageassistance" -> 2
        "/requestreimbursement" -> 3
        "/requestotherassistance" -> 4
        "/closetorenew" -> 5
        "/UpdateDocs" -> 7
        "/UpdateBankAccount" -> 8
        "/requesttelemed" -> {
            // The analytics event is logged during parsing, once per parse of a "/requesttelemed"
            // link.
            mFirebaseAnalytics.logEvent("InicioLinkWhatsapp", Bundle())
            6
        }
        "/Login/DirectAccess" -> 21
        "/User/ResetPassword" -> 22
        else -> 0
    }

    // endregion

    // region – Permissions

    /** Gets the current location (if permitted) and continues with [routeIntent] or [startPreApp]. */
    private fun checkLocation() {
        val currentIdCu = AppPreferences.getCurrentIdCu(this)
        requestLocation { location ->
            onLocation(currentIdCu, location)
        }
    }

    private fun onLocation(currentIdCu: Int, location: Location?) {
        currentLocation = location
        permissionsChecked = true
        // A known customer routes to home, and anyone else goes to the pre-app flow. Both go
        // through the four-flag gate.
        if (currentIdCu > 0) routeIntent() else startPreApp()
    }

    /**
     * Checks the location and notification permission status and requests them as
     * needed; otherwise retrieves the current location via [checkLocation].
     */
    private fun requestPermissions() {
        val locationStatus = permissionManager.checkPermission("PERMISO_UBICACION")
        val notificationStatus = permissionManager.checkPermission("PERMISO_NOTIFICACION")
        val currentIdCu = AppPreferences.getCurrentIdCu(this)

        when {
            // A status of 1 means the permission must be requested. Both together use the combined
            // request, and when neither is needed the location is fetched directly.
            locationStatus == 1 && notificationStatus == 1 -> {
                permissionManager.requestPermission("PERMISO_COMBINADO_UBICACION_NOTIFICACION", true) { status ->
                    onLocationAndNotificationResult(currentIdCu, status)
                }
            }
            locationStatus == 1 -> {
                permissionManager.requestPermission("PERMISO_UBICACION", true) { status ->
                    onLocationPermissionResult(currentIdCu, status)
                }
            }
            notificationStatus == 1 -> {
                permissionManager.requestPermission("PERMISO_NOTIFICACION", true) { status ->
                    onNotificationPermissionResult(currentIdCu, status)
                }
            }
            else -> {
                // Nothing to request — get the location directly
                checkLocation()
            }
        }
    }

    /** Handles the combined location and notification permission result. */
    private fun onLocationAndNotificationResult(currentIdCu: Int, status: Int) {
        if (currentIdCu > 0) {
            when (status) {
                // A status of 0 for a known customer fetches the location before routing. Any
                // other status routes without a location. Users with no customer ID never fetch a
                // location here.
                0 -> checkLocation()
                else -> {
                    permissionsChecked = true
                    routeIntent()
                }
            }
        } else {
            permissionsChecked = true
            startPreApp()
        }
    }

    private fun onLocationPermissionResult(currentIdCu: Int, status: Int) {
        if (currentIdCu > 0) {
            when (status) {
                0 -> checkLocation()
                else -> {
                    permissionsChecked = true
                    routeIntent()
                }
            }
        } else {
            permissionsChecked = true
            startPreApp()
        }
    }

    private fun onNotificationPermissionResult(currentIdCu: Int, status: Int) {
        if (currentIdCu > 0) {
            when (status) {
                0 -> checkLocation()
                else -> {
                    permissionsChecked = true
                    routeIntent()
                }
            }
        } else {
            permissionsChecked = true
            startPreApp()
        }
    }

    /** Callback after permissions are granted/denied — continues with [startPreApp]. */
    private fun onPermissionsGranted(status: Int) {
        permissionsChecked = true
        startPreApp()
    }

    // endregion

    // region – Registration

    /** Opens [AtvPreApp] with [AtvRegisterCustomer] on top for a user who must register. */
    private fun openRegistration(params: RequestTelemedParams) {
        // finish() is called before the two starts, so this activity leaves the stack. AtvPreApp
        // is launched first, then AtvRegisterCustomer is stacked on top of it; returning from
        // registration lands in AtvPreApp.
        finish()
        startActivity(
            AtvPreApp.newIntentWithParams(
                this,
                params.country,
                params.nationalId,
                params.caseId,
                params.voucherCode,
                params.benefitId,
                params.typeOfAssistance,
                params.code
            )
        )
        applyTransition(SlideDirection.NINGUNA)

        val intent = AtvRegisterCustomer.createIntent(
            this, params.country, params.nationalId, params.caseId,
            params.voucherCode, params.typeOfAssistance, customer!!
        )
        startActivity(intent)
        applyTransition(SlideDirection.ENTRAR_DERECHA)
    }

    // endregion

    // region – Version check

    /**
     * Shows a force-update dialog if the current app version is below the minimum
     * defined by the `MB_appANDROIDminVersion` config value.
     */
    private fun checkMinVersion(): Boolean {
        val getMinimumVersion = ConfigStore.getString(this, "MB_appANDROIDminVersion")
        val actualVersion = MyUrls.getAppVersionLabel(this)

        Log.d("MinVersion", getMinimumVersion)
        Log.d("ActualVersion", actualVersion)

        // The update dialog shows only when a positive minimum is strictly greater than the
        // installed version. An equal version passes.
        if (parseVersion(getMinimumVersion) > 0 && parseVersion(getMinimumVersion) > parseVersion(actualVersion)) {
            val dialog = DialogHelper.showTwoButtonDialogFromResources(
                this, 0, R.string.force_update_message,
                R.string.force_update_update, R.string.dialog_cancel,
                { openPlayStore(it) },
                { closeApp(it) }
            )
            if (dialog != null && !isFinishing) {
                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // choose update or close. Both choices finish this activity.
                dialog.setCancelable(false)
                dialog.show()
            }
            // A false result makes every caller stop routing, so nothing navigates behind the
            // update dialog.
            return false
        }
        return true
    }

    /** Opens the Google Play Store page for this app. */
    private fun openPlayStore(view: View) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zenneto.zenneto")
        // The first attempt targets the Play Store package directly. If that launch throws, for
        // example because the store is not installed, the same URI is opened with any handler.
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = uri
                setPackage("com.android.vending")
            })
        } catch (e: Exception) {
            Log.e("PLAY.GOOGLE", e.toString())
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = uri
            })
        }
        finish()
    }

    /** Closes the app from the force-update dialog. */
    private fun closeApp(view: View) {
        finish()
    }

    /**
     * Converts a version string like `"10.4"` into a long for comparison.
     *
     * Major versions have a factor of 10 billion, minor a factor of 1; an unparsable
     * major counts as 1. Returns `0` if there are fewer than two parts.
     */
    private fun parseVersion(version: String): Long {
        val parts = version.split(".")
        // A string with no dot, including an empty config value, gives 0. The caller treats a
        // minimum of 0 as "no minimum", so a missing config never forces an update.
        if (parts.size < 2) return 0
        // A non-numeric major counts as 1, not 0, so a malformed version still compares above any
        // version that parsed to 0.
        val major = parts[0].toIntOrNull() ?: 1
        val minor = parts[1].toIntOrNull() ?: 0
        // Example: "10.4" gives 10 * 10_000_000_000 + 4 = 100_000_000_004. Any third part is
        // ignored, so "10.4.9" and "10.4" compare equal. Because the minor factor is 1 and the
        // major factor is far larger, a higher major always wins no matter how large the minor is.
        return major * 10_000_000_000L + minor
    }

    // endregion
}
