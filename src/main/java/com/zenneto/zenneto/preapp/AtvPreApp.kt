/*
 * Hosts the pre-login screens and runs three sign-in paths: email and password, Google, and
 * Facebook. On success each path either saves a known customer id and routes to home, or, when the
 * backend returns only a social-network id, builds a Customer from the profile and opens customer
 * registration. Intent extras read in onCreate are kept in fields and later decide which home
 * intent onLoginSuccess builds. Screens call the overridden view methods with callbacks. The
 * Google and Facebook callbacks are stored in fields because those results arrive later, through
 * signInLauncher and the Facebook CallbackManager. The latest API call is kept in pendingCall so
 * onDestroy can cancel it.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.databinding.ActivitySplashBinding
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.home.LoadingFragment
import com.zenneto.zenneto.miassistcard.clienteunico.ClaimSubmitView
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentLoadView
import com.zenneto.zenneto.miassistcard.clienteunico.InvoiceView
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementTypeView
import com.zenneto.zenneto.miassistcard.clienteunico.StatusView
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.NetworkUtils
import com.zenneto.zenneto.utiles.PermissionRequester
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.telemedsdk.ConfigCache
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.plus.Plus
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson

import retrofit2.Call

import java.util.Locale

class AtvPreApp : BaseACActivity(), GoogleApiClient.OnConnectionFailedListener,
        ReimbursementTypeView, InvoiceView, StatusView,
        ClaimSubmitView, DocumentLoadView {
    /**
     * The deep link's benefit id (REINTEGROID extra), passed as-is to the assistance route.
     */
    private var reintegroId: Long? = 0L
    /**
     * Read from EXTRA_LINKCODE. onCreate validates it when assistanceType is 22, and
     * changePassword requires it to be non-null.
     */
    private var linkCode: String? = ""
    /**
     * Last email handed in by the confirm, verify, reset or access-code flows; getUserEmail
     * returns it to whichever screen asks.
     */
    private var email: String = ""
    /**
     * Filled in asynchronously by requestLocation, and only when location permission is already
     * granted. Otherwise it stays null and is passed as-is to AtvHome.loadHomeType.
     */
    private var location: Location? = null
    /**
     * From TYPEOFASSISTANCE. In onLoginSuccess, a value above 0 selects the assistance route, but
     * only when the case route did not match first.
     */
    private var assistanceType: Int = 0
    /**
     * nationalId, countryCode and gemsCaseId together select the case route in onLoginSuccess. All
     * three must be set: countryCode above 0 and both strings non-empty.
     */
    private var nationalId : String? = null
    private var countryCode : Int = 0
    private var gemsCaseId : String? = null
    /**
     * Only forwarded to AtvRegisterCustomer; the home routing does not use it.
     */
    private var voucherCode : Int = 0

    /**
     * Created in onCreate. onActivityResult forwards every result to it, so it must exist before
     * the first result arrives.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Holds only the most recent call. Each email, Google or Facebook login, password change or
     * registration overwrites it, and onDestroy cancels whichever one is current.
     */
    private var pendingCall: Call<*>? = null
    /**
     * Set by loginWithFacebook. It is invoked with false on cancel, error, an empty backend reply
     * or an unknown response, and with true just before registration opens.
     */
    private var facebookListener: ((Boolean) -> Unit)? = null
    /**
     * Lazy, so the string resources are read only once the activity exists. It is first touched
     * when buildGoogleApiClient adds the sign-in API.
     */
    private val googleSignInOptions: GoogleSignInOptions by lazy {
        buildSignInOptions(this)
    }

    /**
     * Built on first use; onDestroy releases it only if Google login built it.
     */
    private val googleApiClientLazy = lazy { buildGoogleApiClient(this) }
    /**
     * Any read of this property builds the client. Only loginWithGoogle and signInLauncher read
     * it, and onDestroy reads it only after checking isInitialized.
     */
    private val googleApiClient: GoogleApiClient by googleApiClientLazy
    /**
     * Set by loginWithGoogle. signInLauncher and authenticateWithGoogle report through it;
     * onLoginSuccess, by contrast, never calls it.
     */
    private var googleSignInListener: ((Boolean) -> Unit)? = null
    private lateinit var binding: ActivitySplashBinding
    private lateinit var permissionHelper: PermissionRequester

    /**
     * Registered as a property initializer because activity-result registration must happen before
     * the activity starts. A result counts only when it is RESULT_OK, carries data and yields a
     * successful sign-in result. Every other branch reports false to googleSignInListener.
     */
    private val signInLauncher = registerForActivityResult(
            StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(result.data!!)
            if (signInResult != null) {
                Log.d("TAG", "handleSignInResult:${signInResult.isSuccess}")
                if (signInResult.isSuccess) {
                    // signed in successfully, forward credentials to the main sign-in flow.
                    Log.d("TAG", "GoogleSignInAccount:${signInResult.isSuccess}")
                    // Passes the same lazily built client so authenticateWithGoogle can sign out
                    // of it before calling the backend.
                    authenticateWithGoogle(signInResult, googleApiClient)
                } else {
                    // let the user know they are not signed in
                    googleSignInListener?.invoke(false)
                }
            } else {
                googleSignInListener?.invoke(false)
            }
        } else {
            googleSignInListener?.invoke(false)
        }
    }

    /**
     * newIntent opens the plain login. newIntentWithParams packs the extras that onCreate reads
     * back under the same keys.
     */
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AtvPreApp::class.java)
        }

        fun newIntentWithParams(context: Context,
                                 countryCode: Int,
                                 nationalId : String?,
                                 gemsCaseId : String?,
                                 voucherCode : Int,
                                 reintegroCode: Long?,
                                 assistanceType: Int?,
                                 linkCode: String?) : Intent {
            val intent = Intent(context, AtvPreApp::class.java)
            // These keys must match the getXxxExtra calls in onCreate; a mismatch silently yields
            // the defaults there.
            intent.putExtra("COUNTRYCODE", countryCode)
            intent.putExtra("NATIONALID", nationalId)
            intent.putExtra("GEMSCASEID", gemsCaseId)
            intent.putExtra("VOUCHERCODE", voucherCode)
            // A null Long is stored as a null extra, which onCreate reads back as 0.
            intent.putExtra("REINTEGROID", reintegroCode)
            // A null assistanceType becomes 0, which onLoginSuccess treats as the plain home route
            // unless the case route matches.
            intent.putExtra("TYPEOFASSISTANCE", assistanceType ?: 0)
            intent.putExtra("EXTRA_LINKCODE",linkCode)
            return intent
        }
    }

    /**
     * Set just before each call to openRegisterCustomer, which dereferences it with !!.
     */
    private var customer: Customer? = null

    /**
     * Fragment container that BaseACActivity uses for every showFragment call here.
     */
    override fun getContainerId(): Int = R.id.main_frgcontainer

    /**
     * Passes every activity result to the Facebook CallbackManager, which drives the
     * FacebookCallback registered in onCreate. Google results arrive through signInLauncher
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Elementos Para Facebook
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sets up Facebook login before inflating the layout, starts a location request, reads the
     * intent extras and then picks the first screen. The logOut call clears any earlier Facebook
     * session, so each login starts without one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Elementos Para Facebook
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(application)
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("registerCallback", "onSuccess")
                val profile = Profile.getCurrentProfile()
                // On a first login the Profile may not be loaded yet. In that case
                // ProfileChangeTracker calls fetchFacebookUserData once a non-null profile
                // arrives.
                if (profile == null) {
                    // Wait for this profile to be set
                    ProfileChangeTracker(this@AtvPreApp, loginResult)
                } else {
                    fetchFacebookUserData(profile, loginResult)
                }
            }

            override fun onCancel() {
                // Uses the listener set by loginWithFacebook; if none was set, nothing is
                // reported.
                currentFacebookListener()?.invoke(false)
                Log.d("registerCallback", "onCancel")
            }

            override fun onError(error: FacebookException) {
                currentFacebookListener()?.invoke(false)
                Log.d("registerCallback", "onError")
            }

        })

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        permissionHelper = PermissionRequester(this)
        // Must come after permissionHelper is assigned, because requestLocation reads it.
        requestLocation()

        // Being offline only shows a toast and startup continues. Email login, registration, reset
        // and access-code requests check connectivity again before calling the backend.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this,
                    R.string.AC_OFFLINE_SIN_INTERNET,
                    Toast.LENGTH_LONG).show()
        }

        // Missing extras fall back to 0 or null. With all defaults, onLoginSuccess takes the plain
        // home route.
        countryCode = intent.getIntExtra("COUNTRYCODE", 0)
        nationalId = intent.getStringExtra("NATIONALID")
        gemsCaseId = intent.getStringExtra("GEMSCASEID")
        voucherCode = intent.getIntExtra("VOUCHERCODE", 0)
        reintegroId = intent.getLongExtra("REINTEGROID", 0L)
        assistanceType = intent.getIntExtra("TYPEOFASSISTANCE", 0)
        linkCode = intent.getStringExtra("EXTRA_LINKCODE")
        // For assistance type 22 with a link code, a loading screen stays up while the code is
        // validated. On success the login screen is shown with the password-change screen over it.
        // On failure, a dialog's button returns to the login screen.
        if (assistanceType == 22 && linkCode != null) {
            showFragment(LoadingFragment.create(true), false, BaseACActivity.SlideDirection.NINGUNA)
            MyACApiClient.validateLinkCode(this, linkCode!!) { ok ->
                if (ok) {
                    showFragment(LoginFragment.newInstance(), false, BaseACActivity.SlideDirection.NINGUNA)
                    showFragment(FrgLoginChangePass.newInstance(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                } else {
                    DialogHelper.showSingleButtonDialogFromResources(
                        this,
                        R.string.AC_RESTABLECER_PASSWORD_LINK_ERROR_TITULO,
                        R.string.AC_RESTABLECER_PASSWORD_LINK_MENSAJE,
                        R.string.AC_RESTABLECER_PASSWORD_LINK_ERROR_BOTON,
                        onListener = {
                            showFragment(LoginFragment.newInstance(), false, BaseACActivity.SlideDirection.NINGUNA)
                        }
                    )?.show()
                }
            }
        } else {
            showFragment(LoginFragment.newInstance(), false, BaseACActivity.SlideDirection.NINGUNA)
        }
    }

    /**
     * Cancels the last API call, then disconnects the Google client. Checking isInitialized keeps
     * the lazy delegate from building a client here just to tear it down.
     */
    override fun onDestroy() {
        pendingCall?.cancel()

        if (googleApiClientLazy.isInitialized()) {
            googleApiClient.stopAutoManage(this)
            googleApiClient.disconnect()
        }

        super.onDestroy()
    }

    override fun openPrivacyPolicy() {
        openUrlIntent(getString(R.string.AC_WEB_POLITICAS_PRIVACIDAD),
                getString(R.string.AC_POLITICAS_PRIVACIDAD_TITULO),
                false)
    }

    /**
     * Picks the support form by device language: "es", "pt", or the English key for anything else.
     * For example, a device set to French uses MYACSUPPORT_FORMEN. A blank configured URL falls
     * back to emailing the configured support address.
     */
    override fun openSupport() {
        mFirebaseAnalytics.logEvent("ContactoSDxInicio", Bundle())
        val language = Locale.getDefault().language
        val supportUrl = when (language.lowercase(Locale.ROOT)) {
            "es" -> ConfigStore.getString(this,"MYACSUPPORT_FORMES")
            "pt" -> ConfigStore.getString(this,"MYACSUPPORT_FORMPT")
            else -> ConfigStore.getString(this,"MYACSUPPORT_FORMEN")
        }
        if (supportUrl.isNotBlank()) {
            openUrlIntent(supportUrl,
                ConfigCache.getString2(this,"AC_SOPORTE_TITULO"),
                false)
        } else {
            sendEmail(ConfigCache.getString2(this,"AC_BUSCARCLIENTEERROR_ENVIOMAIL_MAIL"))
        }
    }

    /**
     * Stores the listener before launching because the result returns later through
     * signInLauncher. Reading googleApiClient here builds the client on first use.
     */
    override fun loginWithGoogle(listener: (Boolean) -> Unit) {
        googleSignInListener = listener
        val bundle = Bundle()
        mFirebaseAnalytics.logEvent("IngresarGoogle", bundle)
        signInLauncher.launch(Auth.GoogleSignInApi.getSignInIntent(googleApiClient))
    }

    /**
     * Requests public profile and email permissions. The result comes back through
     * onActivityResult and the callback registered in onCreate.
     */
    override fun loginWithFacebook(listener: (Boolean) -> Unit) {
        facebookListener = listener
        val bundle = Bundle()
        mFirebaseAnalytics.logEvent("IngresarFacebook", bundle)
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Lets the FacebookCallback object reach the activity's listener.
     */
    fun currentFacebookListener(): ((Boolean) -> Unit)? {
        return facebookListener
    }

    /**
     * Asks the Graph API for id, name and email, then sends the access token to the backend. A
     * missing or unreadable email becomes an empty string. Results: null reports false; a
     * customerId above 0 logs in; otherwise a socialNetworkId above 0 reports true, builds a
     * Facebook Customer from the profile names and email, and opens registration; anything else
     * reports false.
     */
    fun fetchFacebookUserData(oneProfile: Profile, loginResult: LoginResult?) {
        val request = GraphRequest.newMeRequest(loginResult?.accessToken) { jsonObject, response ->
            var emailFacebook = ""
            if (jsonObject != null) {
                try {
                    emailFacebook = jsonObject.getString("email") ?: ""
                } catch (ex: Exception) {
                    emailFacebook = ""
                }
            }
            // The SDK session is closed here, but the token is still read from loginResult, which
            // keeps its own copy.
            LoginManager.getInstance().logOut()
            // A null result or token sends an empty string to the backend.
            val user = loginResult?.accessToken?.token ?: ""
            pendingCall = MyACApiClient.loginWithFacebook(this, user) { entity ->
                val bundle = Bundle()
                if (entity == null) {
                    facebookListener?.invoke(false)
                } else if (entity.customerId > 0) {
                    mFirebaseAnalytics.logEvent("IngresarFacebookOk", bundle)
                    onLoginSuccess(entity.customerId)
                } else if (entity.socialNetworkId > 0) {
                    facebookListener?.invoke(true)
                    customer = Customer.fromFacebook(entity.socialNetworkId).apply {
                        setNameLastNameAndEmail(
                            oneProfile.firstName ?: "",
                            oneProfile.lastName ?: "",
                            emailFacebook
                        )
                    }
                    mFirebaseAnalytics.logEvent("IngresarFacebookOk", bundle)
                    openRegisterCustomer()
                } else facebookListener?.invoke(false)
            }
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Signs out of the client when it is connected, then sends the ID token (empty if absent) to
     * the backend. Results are handled as in fetchFacebookUserData, but build a Google-typed
     * Customer from the account's given name, family name and email.
     */
    private fun authenticateWithGoogle(signInResult: GoogleSignInResult, client: GoogleApiClient) {
        if (client.isConnected) {
            Auth.GoogleSignInApi.signOut(client)
        }
        pendingCall = MyACApiClient.loginWithGoogle(
            this,
            signInResult.signInAccount?.idToken ?: ""
        ) { response ->
            val bundle = Bundle()
            if (response == null) {
                googleSignInListener?.invoke(false)
            } else if (response.customerId > 0) {
                mFirebaseAnalytics.logEvent("IngresarGoogleOk", bundle)
                onLoginSuccess(response.customerId)
            } else if (response.socialNetworkId > 0) {
                googleSignInListener?.invoke(true)
                customer = Customer.fromGoogle(response.socialNetworkId).apply {
                    setNameLastNameAndEmail(
                        signInResult.signInAccount?.givenName ?: "",
                        signInResult.signInAccount?.familyName ?: "",
                        signInResult.signInAccount?.email ?: ""
                    )
                }
                mFirebaseAnalytics.logEvent("IngresarGoogleOk", bundle)
                openRegisterCustomer()
            } else googleSignInListener?.invoke(false)
        }
    }

    /**
     * Saves the customer id, shows a loading screen, then resolves the home type for the current
     * location. Routes are tried in order: the case route when countryCode is above 0 and
     * nationalId and gemsCaseId are non-empty; else the assistance route when assistanceType is
     * above 0; else plain home. For example, countryCode 5 with a null nationalId and
     * assistanceType 3 gives the assistance route.
     */
    private fun onLoginSuccess(customerId: Int) {
        AppPreferences.saveIdCu(this, customerId)

        showFragment(LoadingFragment.create(true), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)

        if((countryCode > 0) && !nationalId.isNullOrEmpty() && !gemsCaseId.isNullOrEmpty()) {
            //SENDING PARAMETERS TO ATVHOME
            AtvHome.loadHomeType(this, location) { id ->
                if (id != null) {
                    startActivity(AtvHome.createCaseIntent(this,
                            id,
                            countryCode,
                            nationalId,
                            gemsCaseId))
                    // Finishing removes this screen, so Back from home does not return to login. A
                    // null id also finishes the activity but starts nothing.
                    finish()
                    applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                } else {
                    finish()
                }
            }
        } else if (assistanceType > 0) {
            AtvHome.loadHomeType(this, location) { id ->
                if (id != null) {
                    // reintegroId is read with a default of 0 in onCreate, so it is non-null here
                    // even though its type allows null.
                    startActivity(AtvHome.createAssistanceIntent(this, id, assistanceType, reintegroId))
                    finish()
                    applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                } else {
                    finish()
                }
            }
        }else {
            //SIMPLE ROUTING TO ATVHOME
            AtvHome.loadHomeType(this, location) { id ->
                if (id != null) {
                    startActivity(AtvHome.createIntent(this, id))
                    finish()
                    applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Only asks for a fix when permission is already granted; it never prompts. The fix arrives
     * asynchronously, so a login that finishes first passes a null location.
     */
    private fun requestLocation() {
        if (permissionHelper.checkPermission("PERMISO_UBICACION") == PackageManager.PERMISSION_GRANTED) {
            requestLocation {
                location = it
            }
        }
    }

    /**
     * Requests an ID token and a server auth code for the same server client id, plus the email.
     * authenticateWithGoogle sends only the ID token to the backend.
     */
    private fun buildSignInOptions(app: AtvPreApp): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(app.getString(R.string.GOOGLE_SERVER_KEY))
            .requestServerAuthCode(app.getString(R.string.GOOGLE_SERVER_KEY))
            .requestEmail()
            .build()
    }

    /**
     * enableAutoManage ties the client's connection to this activity and reports failures to
     * onConnectionFailed. onDestroy still stops auto-management explicitly.
     */
    private fun buildGoogleApiClient(app: AtvPreApp): GoogleApiClient {
        return GoogleApiClient.Builder(app)
            .enableAutoManage(app, app)
            .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
            .addApi(Plus.API)
            .build()
    }

    /**
     * Failures are only logged, so a pending Google login gets no false callback from here.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.d("TAG", "Google API onConnectionFailed")
    }

    /**
     * Stores the email for getUserEmail and shows the forgot-password screen; the listener is
     * never called.
     */
    override fun showConfirmEmail(mail: String, listener: (Boolean) -> Unit) {
        email = mail
        showFragment(ForgotPasswordFragment.create(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    override fun startRegistration() {
        // Pops two screens (back to login) before showing the form.
        popFragments(2)
        showFragment(SignUpFragment.newInstance(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Unlike startRegistration, this pops no screens, and it reports true immediately.
     */
    override fun openRegister(listener: (Boolean) -> Unit) {
        showFragment(SignUpFragment.newInstance(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        listener(true)
    }

    override fun openPortalLogin(listener: (Boolean) -> Unit) {
        showFragment(PortalLoginFragment.create(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        listener(true)
    }

    /**
     * When offline, shows a dialog and reports (false, 0). Online, a backend result of 500 reports
     * (false, 500). Any other result stores the email, reports (true, 0) and shows the recovery
     * screen.
     */
    override fun requestPasswordReset(email: String, listener: (Boolean, Int?) -> Unit) {
           if (NetworkUtils.isConnected(this)) {
                MyACApiClient.requestPasswordChange(this, email) { result ->
                    if (result == 500) {
                        listener(false, 500)
                    } else {
                        this.email = email
                        listener(true, 0)
                        showFragment(PasswordRecoveryFragment.create(), true)
                    }
                }
           } else {
               DialogHelper.showMessageDialogFromResources(
                       this,
                       0,
                       R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT,
                       R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT_BOTON
               )?.show()
               listener(false, 0)
           }
    }

    override fun showVerifyEmail(mail : String, listener: (Boolean) -> Unit) {
        email = mail
        showFragment(VerifyEmailFragment.newInstance(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Same shape as requestPasswordReset, but a success shows LoginFragment3.
     */
    override fun requestAccessCode(email: String, listener: (Boolean, Int?) -> Unit) {
        if (NetworkUtils.isConnected(this)) {
            MyACApiClient.requestAccessCode(this, email) { result ->
                if (result == 500) {
                    listener(false, 500)
                } else {
                    this.email = email
                    listener(true, 0)
                    showFragment(LoginFragment3.create(), true)
                }
            }
        } else {
            DialogHelper.showMessageDialogFromResources(
                    this,
                    0,
                    R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT,
                    R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT_BOTON
            )?.show()
        listener(false, 0)
        }
    }

    override fun getUserEmail(): String? {
        return email
    }

    /**
     * Listener codes: 404 when the backend returns nothing, the backend's own result when it is
     * 403 or 5, 200 when a social-network id leads to registration, 500 when neither id is set,
     * and 0 when offline. A positive customerId never calls the listener; it goes straight to
     * onLoginSuccess.
     */
    override fun loginWithEmail(mail: String, password: String, listener: (Int?) -> Unit) {
        if (NetworkUtils.isConnected(this)) {
            pendingCall = MyACApiClient.loginWithEmail(this, mail, password) { response ->
                if (response == null) {
                    listener(404)
                } else {
                    if (response.result == 403 || response.result == 5) {
                        listener(response.result)
                    } else {
                        if (response.customerId > 0) {
                            mFirebaseAnalytics.logEvent("IngresarPortalOk", Bundle())
                            onLoginSuccess(response.customerId)
                        } else if (response.socialNetworkId > 0) {
                            listener(200)
                            customer = Customer.fromUserAC(response.socialNetworkId).apply {
                                setNameLastNameAndEmail(
                                    response.name ?: "",
                                    response.lastName ?: "",
                                    response.email ?: "")
                            }
                            openRegisterCustomer()
                        } else {
                            // Records the entered email and the whole response as custom keys and
                            // a log line, plus a non-fatal exception.
                            val crashlytics = Firebase.crashlytics
                            crashlytics.setCustomKey("email", mail)
                            crashlytics.setCustomKey("response", Gson().toJson(response))
                            crashlytics.log(Gson().toJson(response))
                            crashlytics.recordException(Throwable("LoginPortalError"))
                            listener(500)
                        }
                    }
                }
            }
        } else {
            DialogHelper.showMessageDialogFromResources(
                    this,
                    0,
                    R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT,
                    R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT_BOTON
            )?.show()
            listener(0)
        }
    }

    /**
     * Requires linkCode to be set; the !! throws NullPointerException otherwise. Success shows
     * LoginFragment4, and failure shows an error toast.
     */
    override fun changePassword(newPassword: String, listener: (Boolean) -> Unit) {
        pendingCall = MyACApiClient.changePasswordWithCode(this, linkCode!!, newPassword) { result ->
            if (result) {
            listener(true)
            showFragment(LoginFragment4.newInstance(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
            } else {
                listener(false)
                Toast.makeText(this,
                    R.string.AC_RESTAURAR_PASSWORD_ERROR_SERVICIO,
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The API takes mail before the two names. The backend status code goes straight to the
     * listener, and the analytics event is logged only for 200. When offline, the listener gets 0
     * after a dialog.
     */
    override fun registerUser(nombre: String, apellido: String, mail: String, password: String, listener: (Int?) -> Unit) {
        if (NetworkUtils.isConnected(this)) {
            pendingCall = MyACApiClient.registerPortalUser(this, mail, nombre, apellido, password) { resultado ->
                listener(resultado.statusCode)

                if (resultado.statusCode == 200) {
                    onRegistrationSuccess()
                }
            }
        } else {
            DialogHelper.showMessageDialogFromResources(
                    this,
                    0,
                    R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT,
                    R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT_BOTON
            )?.show()
            listener(0)
        }
    }

    /**
     * Requires customer to be set, which each caller does just before calling. Of the intent
     * extras, only country, national id, case id, voucher and assistance type are forwarded.
     */
    private fun openRegisterCustomer() {
        startActivity(
                AtvRegisterCustomer.createIntent(
                        this,
                        countryCode,
                        nationalId,
                        gemsCaseId,
                        voucherCode,
                    assistanceType,
                        customer!!
                )
        )
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /** Logs the completed portal sign-up, as each login logs its "...Ok" event. */
    private fun onRegistrationSuccess() {
        mFirebaseAnalytics.logEvent("RegistrarPortalOk", Bundle())
    }


}
