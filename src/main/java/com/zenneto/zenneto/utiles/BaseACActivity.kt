/*
 * Supplies the shared behaviour that concrete activities inherit: screen orientation, analytics
 * user id, back handling, fragment swapping with slide animations, launching external apps and
 * URLs, remote config, location lookup and a reCAPTCHA client. onCreate must run first, because it
 * assigns mFirebaseAnalytics, starts the coroutine that fills recaptchaClient and registers
 * backPressedCallback. Back presses, the toolbar up arrow and popFragments all work on the
 * supportFragmentManager back stack, and they finish the activity once that stack is too small.
 * Every navigation path then calls applyTransition so the activity change is animated with the
 * same enter and exit pairs.
 */
package com.zenneto.zenneto.utiles

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenneto.zenneto.MyApplication
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.GenesysSessionApi
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.preapp.AtvPreApp
import com.zenneto.telemedsdk.ConfigCache
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.microsoft.clarity.Clarity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity base con utilidades compartidas (navegación, Analytics, config remota, etc.).
 */
abstract class BaseACActivity : AppCompatActivity() {

    companion object {}

    // ---------------------------------------------------------------------
    // Estado y configuración base
    // ---------------------------------------------------------------------
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Supplies the view id of the container whose content showFragment replaces, so each subclass
     * decides where fragments are placed.
     */
    abstract fun getContainerId(): Int

    /**
     * Starts enabled and is registered in onCreate with this activity as lifecycle owner, so every
     * system back press goes to handleBackPress unless a subclass overrides this property.
     */
    open val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    //recaptcha variables
    private var recaptchaClient: RecaptchaClient? = null

    //codigo de solicitud pendiente y su listener de resultado
    private var pendingRequestCode = 0
    /**
     * Paired with pendingRequestCode: onActivityResult calls it only when the incoming request
     * code matches, and it clears both after any result once a listener is present.
     */
    private var activityResultListener: ((Boolean) -> Unit)? = null

    private var lastActionTime = -1L

    /**
     * Runs on the main thread, so code launched here, such as initRecaptcha, can touch activity
     * fields directly; subclasses reach it through coroutineScope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    val coroutineScope: CoroutineScope
        get() = scope

    // ---------------------------------------------------------------------
    // Ciclo de vida
    // ---------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The boolean resource picks sensor portrait when true and sensor landscape otherwise, so
        // the orientation can differ by device resource qualifier.
        requestedOrientation =
            if (resources.getBoolean(R.bool.myDeviceScreenOrientation)) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

        //configuracion de Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val userId = AppPreferences.getCurrentIdCu(this)
        // A stored id of 0 means no logged-in user; logoutAndOpenPreApp writes 0, so after logout
        // neither Analytics nor Clarity gets a user id.
        if (userId != 0) {
            mFirebaseAnalytics.setUserId(userId.toString())
            Clarity.setCustomUserId(userId.toString())
        }

        //inicializamos el cliente de Google Recaptcha
        initRecaptcha()
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
    }

    override fun onResume() {
        super.onResume()
        // Every screen with an action bar shows the up arrow, and onSupportNavigateUp handles taps
        // on it.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Matches handleBackPress for a non-empty stack by popping one fragment; on an empty stack
        // the default up handling is used instead of finish.
        return if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            true
        } else {
            super.onSupportNavigateUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied to a local so the invoke below uses the same value that was checked for null.
        val listener = activityResultListener
        if (listener != null) {
            // A result with a different code still clears the listener below, so a stray result
            // drops the pending callback without calling it.
            if (requestCode == pendingRequestCode) {
                listener!!(resultCode == Activity.RESULT_OK)
            }
            pendingRequestCode = 0
            activityResultListener = null
        }
    }

    /**
     * Returns null until the coroutine in initRecaptcha finishes, and for good if fetching the
     * client threw a RecaptchaException, so callers must handle null.
     */
    fun getRecaptchaClientOrNull(): RecaptchaClient? {
        return recaptchaClient
    }

    // ---------------------------------------------------------------------
    // Navegación y transiciones
    // ---------------------------------------------------------------------
    /**
     * Direcciones de transición usadas al reemplazar fragments o iniciar actividades.
     */
    enum class SlideDirection {
        /**
         * Chooses no animation, and applyTransition and createTransitionOptions treat it the same
         * way as a null direction.
         */
        NINGUNA,
        ENTRAR_DERECHA,
        ENTRAR_IZQUIERDA,
        ENTRAR_ABAJO,
        APARECER,
    }

    /**
     * Runs applyTransition after startActivity, because an override of the pending transition only
     * takes effect once an activity change has been requested.
     */
    private fun startActivityWithSlide(intent: Intent) {
        startActivity(intent)
        applyTransition(SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Maps a direction to an enter and exit animation pair for the activity switch that was just
     * requested; NINGUNA and null fall to the else branch with no_animation on both sides.
     */
    open fun applyTransition(direction: SlideDirection?) {
        val enter: Int
        val exit: Int
        when (direction) {
            SlideDirection.ENTRAR_DERECHA -> {
                enter = R.anim.enter_from_right
                exit = R.anim.exit_to_left
            }

            SlideDirection.ENTRAR_ABAJO -> {
                enter = R.anim.enter_from_bottom
                exit = R.anim.no_animation
            }

            SlideDirection.APARECER -> {
                enter = R.anim.fade_in
                exit = R.anim.fade_out
            }

            SlideDirection.ENTRAR_IZQUIERDA -> {
                enter = R.anim.enter_from_left
                exit = R.anim.exit_to_right
            }

            else -> {
                enter = R.anim.no_animation
                exit = R.anim.no_animation
            }
        }
        overridePendingTransition(enter, exit)
    }

    /**
     * Uses the same direction-to-animation mapping as applyTransition but returns it as options to
     * pass into startActivity, instead of overriding the transition afterwards.
     */
    open fun createTransitionOptions(direction: SlideDirection?): ActivityOptionsCompat {
        val enter: Int
        val exit: Int
        when (direction) {
            SlideDirection.ENTRAR_DERECHA -> {
                enter = R.anim.enter_from_right
                exit = R.anim.exit_to_left
            }

            SlideDirection.ENTRAR_ABAJO -> {
                enter = R.anim.enter_from_bottom
                exit = R.anim.no_animation
            }

            SlideDirection.APARECER -> {
                enter = R.anim.fade_in
                exit = R.anim.fade_out
            }

            SlideDirection.ENTRAR_IZQUIERDA -> {
                enter = R.anim.enter_from_left
                exit = R.anim.exit_to_right
            }

            else -> {
                enter = R.anim.no_animation
                exit = R.anim.no_animation
            }
        }
        return ActivityOptionsCompat.makeCustomAnimation(this, enter, exit)
    }

    fun handleBackPress() {
        // A non-empty fragment stack pops one entry, and a failure in the pop goes to Crashlytics
        // instead of crashing; an empty stack finishes the activity with the left-entering
        // animation, which reads as going back.
        if (supportFragmentManager.backStackEntryCount > 0) {
            try {
                supportFragmentManager.popBackStack()
            } catch (e: Exception) {
                getCrashlytics().recordException(e)
            }
        } else {
            finish()
            applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
        }
    }

    fun replaceFragment(oneFragment: Fragment, addToBackStack: Boolean) {
        showFragment(oneFragment, addToBackStack, SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Returns without effect once the activity is destroyed; otherwise it closes the keyboard,
     * applies the four animations (enter, exit, pop enter, pop exit) for the direction and
     * replaces the getContainerId() content.
     */
    open fun showFragment(
        oneFragment: Fragment,
        addToBackStack: Boolean,
        direction: SlideDirection? = SlideDirection.ENTRAR_DERECHA,
    ) {
        if (isDestroyed) {
            return
        }
        hideKeyboard()
        val transaction = supportFragmentManager.beginTransaction()
        when (direction) {
            SlideDirection.ENTRAR_DERECHA -> {
                transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right,
                )
            }

            // Slides in from the bottom with no exit animation and, on pop, slides back out to the
            // bottom.
            SlideDirection.ENTRAR_ABAJO -> transaction.setCustomAnimations(
                R.anim.enter_from_bottom,
                R.anim.no_animation,
                R.anim.no_animation,
                R.anim.exit_to_bottom,
            )

            SlideDirection.APARECER -> {
                transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out,
                )
                transaction.setCustomAnimations(
                    R.anim.enter_from_left,
                    R.anim.exit_to_right,
                    R.anim.enter_from_right,
                    R.anim.exit_to_right,
                )
            }

            SlideDirection.ENTRAR_IZQUIERDA -> transaction.setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_right,
            )

            else -> transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
        }
        transaction.replace(getContainerId(), oneFragment)
        if (addToBackStack) {
            // The entry is named after the fragment's class, so two instances of the same class
            // share a back stack name.
            transaction.addToBackStack(oneFragment.javaClass.getName())
        }
        transaction.commit()
    }

    /**
     * Values below 1 do nothing. With 2 entries, n = 3 finishes the activity because the stack
     * cannot satisfy it, while n = 2 queues two pops and stays.
     */
    fun popFragments(n: Int) {
        if (n >= 1) {
            if (supportFragmentManager.backStackEntryCount < n) {
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            } else {
                for (i in 0 until n) {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    }

    // ---------------------------------------------------------------------
    // Lanzamiento de acciones comunes
    // ---------------------------------------------------------------------
    fun openPackageApp(packageApp: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("android-app://$packageApp"),
        )
        startActivityWithSlide(intent)
    }

    fun logoutAndOpenPreApp() {
        val prefs = AppPreferences
        // Resets the stored user id to 0, which onCreate reads as no user, clears the saved home
        // and removes voucher files before leaving this screen.
        prefs.saveIdCu(this, 0)
        prefs.saveHome(this, null)
        AttachmentFiles.clearVoucherFiles(this)
        finish()
        // Finishes this activity and then starts the pre-app screen, with the left-entering
        // animation as for a back step.
        startActivity(Intent(this, AtvPreApp::class.java))
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    fun isPackageMissing(packageApp: String): Boolean {
        // Only packages with a launcher activity are listed, so an installed app without one is
        // reported as missing.
        val apps = listInstalledPackages()
        return !apps.contains(packageApp)
    }

    fun openUrl(url: String?, finish: Boolean) {
        // A null url makes the !! throw inside the try, so it only reaches Crashlytics; the same
        // holds when no activity can open the URI.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url!!))
            // When finish is true the current activity is finished before the new one starts, so
            // back does not return here.
            if (finish) {
                finish()
            }
            startActivity(intent)
            applyTransition(SlideDirection.ENTRAR_DERECHA)
        } catch (ex: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(ex)
        }
    }

    fun openUrlIntent(url: String?, title: String?, finish: Boolean) {
        try {
            // UrlLauncher builds the intent from the url and the optional title; failures,
            // including a null url, are recorded in Crashlytics as in openUrl.
            val intent = UrlLauncher.createUrlIntent(this, url!!, title)
            if (finish) {
                finish()
            }
            startActivity(intent)
            applyTransition(SlideDirection.ENTRAR_DERECHA)
        } catch (ex: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(ex)
        }
    }

    /**
     * Opens the store through the market: scheme with no catch, unlike openOwnStorePage, so an
     * ActivityNotFoundException reaches the caller.
     */
    fun openStorePage(packageApp: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("market://details?id=$packageApp"))
        startActivity(intent)
        applyTransition(SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Tries the market: URI for this app's own package first and falls back to the web store
     * address when no activity handles it.
     */
    private fun openOwnStorePage() {
        try {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName"),
            )
            startActivity(i)
        } catch (e: android.content.ActivityNotFoundException) {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName"),
            )
            startActivity(i)
        }
    }

    fun openWhatsApp(
        telefono: String?, nombre: String?, apellido: String?,
        numeroCaso: String?,
    ) {
        // Does nothing when telefono is null; null name parts become empty strings.
        if (telefono != null) {
            val msj = getString(R.string.asistenciadetalle_saludowhatsapp)
            var nombreParam = ""
            if (nombre != null) {
                // Only spaces are encoded, so "Ana Maria" becomes "Ana%20Maria"; any other
                // reserved character goes into the query unchanged.
                nombreParam = nombre.replace(" ", "%20")
            }
            var apellidoParam = ""
            if (apellido != null) {
                apellidoParam = apellido.replace(" ", "%20")
            }
            var numerocaso = ""
            if (numeroCaso != null) {
                numerocaso = numeroCaso.replace(" ", "%20")
            }
            val numbercaseText = (ConfigCache.getString2(
                this,
                "AC_WHATSAPP_CASENUMBER",
            ) + "%20" + numerocaso)
            // The text is the configured case-number label and the case number, then a line break
            // (%0A), then name and surname separated by %20, then another break and the greeting
            // string.
            val linkWsp = ("https://wa.me/$telefono?text=$numbercaseText%0A$nombreParam%20$apellidoParam%0A$msj")
            openUrl(linkWsp, false)
        }
    }

    // ---------------------------------------------------------------------
    // Panel de navegación
    // ---------------------------------------------------------------------
    fun setToolbarTitle(title: String?) {
        // The views changed here come from the create helpers below, each call making a new
        // instance that is not part of this activity's layout.
        if (title != null) {
            createToolbar().setTitle(title)
            createImageView().setVisibility(View.GONE)
            createTextView().setVisibility(View.VISIBLE)
            createTextView().setText(title)
        } else {
            createImageView().setVisibility(View.VISIBLE)
            createTextView().setVisibility(View.GONE)
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        createToolbar().setVisibility(
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
    }

    private fun createToolbar(): Toolbar {
        return Toolbar(this)
    }

    private fun createImageView(): ImageView {
        return ImageView(this)
    }

    private fun createTextView(): TextView {
        return TextView(this)
    }

    // ---------------------------------------------------------------------
    // Configuración remota y analítica
    // ---------------------------------------------------------------------
    /** Intenta actualizar FirebaseRemoteConfig y devuelve el valor actual de la clave indicada. */
    fun fetchRemoteValue(param: String, listener: ((String) -> Unit)) {
        // The listener runs when fetchAndActivate completes, whether it succeeds or fails, and
        // gets whatever value is active then: a freshly fetched one, an earlier one or the
        // default.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener { v ->
                listener(
                    FirebaseRemoteConfig.getInstance().getString(
                        param,
                    ),
                )
            }
    }

    fun configureRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Allows a new fetch at most every 60 seconds; fetches inside that window are served from
        // the cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // These defaults apply until a fetched value exists, e.g. playstore_minversion reads 0 and
        // MyAC_Mantenimiento reads false before the first successful fetch.
        val startupDefaults = ArrayMap<String?, Any?>()
        startupDefaults["playstore_minversion"] = 0
        startupDefaults["hide_new_login_screen_android"] = true
        startupDefaults["MyAC_Mantenimiento"] = false
        firebaseRemoteConfig.setDefaultsAsync(startupDefaults)
        // The settings and defaults tasks above are not awaited before this fetch starts, and the
        // result is only logged.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener { task -> Log.d("FirebaseRemoteConfig", task.toString()) }
    }

    fun trackScreen(screenName: String?) {
        // Names that are null or only whitespace, such as "  ", are skipped, so no empty screen
        // view is sent.
        if (screenName != null && screenName.trim().length > 0) {
            val application = getApplication() as MyApplication
            val tracker: Tracker = application.getTracker()
            tracker.setScreenName(screenName)
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    fun askForReview(listener: ((Unit) -> Unit)) {
        // A user who already answered, by choosing rate or no, is not asked again and the listener
        // runs at once.
        if (AppPreferences.hasReviewedApp(this)) {
            listener(Unit)
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.alertAskUserForReview_title)
            .setMessage(R.string.alertAskUserForReview_message)
            .setPositiveButton(
                R.string.alertAskUserForReview_yes,
            ) { dialog: DialogInterface?, which: Int ->
                AppPreferences.markAppReviewed(this)
                // The rate button marks the app reviewed and opens the store without calling the
                // listener; only no and later call it, and later does not mark the app reviewed.
                openOwnStorePage()
            }
            .setNegativeButton(
                R.string.alertAskUserForReview_no,
            ) { dialog: DialogInterface?, which: Int ->
                AppPreferences.markAppReviewed(this)
                listener(Unit)
            }
            .setNeutralButton(
                R.string.alertAskUserForReview_later,
            ) { dialog: DialogInterface?, which: Int -> listener(Unit) }
            .create()
            .show()
    }

    fun sendEmail(to: String?) {
        // TextUtils.isEmpty covers both null and "", so no chooser opens without a recipient.
        if (!TextUtils.isEmpty(to)) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type narrows the chooser to apps that handle e-mail messages, and
            // the address goes in as a one-element EXTRA_EMAIL array.
            emailIntent.setType("message/rfc822")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            try {
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        getString(R.string.app_name),
                    ),
                )
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "There are no email applications installed.",
                    Toast
                        .LENGTH_SHORT,
                )
                    .show()
            }
        }
    }

    fun checkWifiCall(usuario: Pasajero?, listener: ((Boolean) -> Unit)) {
        // The flag counts as active unless it is explicitly false, so a missing value (null) or
        // true both take the API call path.
        val wifiActive = ConfigStore
            .getBoolean(this, "ACCALLWIFI_ACTIVE") != false

        if (wifiActive) {
            // In both branches a null usuario skips the request and the listener is never called.
            if (usuario != null) {
                MyACApiClient.requestWifiCall(
                    this,
                    usuario.id,
                    ConfigCache.getLanguageCode(),
                ) { url ->
                    if (url != null) {
                        // The listener hears true before the custom tab opens with white colour
                        // and close icon; a null url shows a connection error toast and reports
                        // false.
                        listener(true)
                        UrlLauncher.openCustomTab(
                            this,
                            url,
                            R.color.white,
                            R.drawable.ic_close,
                        )
                    } else {
                        Toast.makeText(
                            this@BaseACActivity,
                            R.string.AC_CHAT_ERROR_CONECTAR, Toast.LENGTH_LONG,
                        ).show()
                        listener(
                            false,
                        )
                    }
                }
            }
        } else {
            var wifiQueueName = ConfigCache.getStringById(
                this, R.string.AC_COLAS_ATENCION_WIFI_PROD,
            )
            // A blank configured queue name falls back to the built-in default queue.
            if (wifiQueueName.isBlank()) {
                wifiQueueName = "Assist-APP-VOZ-Ingles"
            }
            if (usuario != null) {
                GenesysSessionApi.createSession(
                    usuario.id,
                    usuario.fullName,
                    usuario.email ?: "",
                    wifiQueueName,
                ) { sessionDto ->
                    val url = sessionDto?.sesionvideo
                    // Success requires a session and a non-blank sesionvideo URL; anything else
                    // shows the same error toast and reports false.
                    if (sessionDto != null && url != null && !url.isBlank()) {
                        listener(true)
                        UrlLauncher.openCustomTab(
                            this,
                            url,
                            R.color.white,
                            R.drawable.ic_close,
                        )
                    } else {
                        Toast.makeText(
                            this@BaseACActivity,
                            R.string.AC_CHAT_ERROR_CONECTAR,
                            Toast.LENGTH_LONG,
                        ).show()
                        listener(false)
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------
    // Ubicación
    // ---------------------------------------------------------------------
    fun requestLocation(listenerLocation: ((Location?) -> Unit)) {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        // Both fine and coarse permission must be granted; otherwise the listener gets null at
        // once without any location request.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED
            && coarseLocationPermission == PackageManager.PERMISSION_GRANTED
        ) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // High accuracy with a 10000 ms interval; here it only describes the needs checked by
            // checkLocationSettings.
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                .build()

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client = LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(builder.build())

            // After the settings check passes the cached last location is tried first, and a live
            // fix is requested only when that cache is empty.
            task.addOnSuccessListener { locationSettingsResponse ->
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            listenerLocation(location)
                        } else {
                            fusedLocationClient.getCurrentLocation(
                                Priority.PRIORITY_HIGH_ACCURACY,
                                object : CancellationToken() {
                                    // The token never reports cancellation, so the
                                    // current-location request runs until the provider completes
                                    // it.
                                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                                        return CancellationTokenSource().token
                                    }

                                    override fun isCancellationRequested(): Boolean {
                                        return false
                                    }
                                },
                            )
                                .addOnCompleteListener { it ->
                                    if (it.isSuccessful && it.result != null) {
                                        // A new Location gets only latitude and longitude copied
                                        // from the result; other fields such as accuracy and time
                                        // are not kept.
                                        val loc = Location("")
                                        loc.setLatitude(it.result.getLatitude())
                                        loc.setLongitude(it.result.getLongitude())
                                        listenerLocation(loc)
                                    } else {
                                        listenerLocation(null)
                                    }
                                }
                        }
                    }
            }

            // Settings that do not meet the request, such as location turned off, end with null
            // instead of a prompt to change them.
            task.addOnFailureListener {
                listenerLocation(null)
            }
        } else {
            listenerLocation(null)
        }
    }

    fun readGeoApiKey(): String {
        val pm = packageManager
        val targetPackageName = this.packageName
        // Reads the application meta-data in this app's manifest and returns the value under the
        // Maps key as a string.
        val applicationInfo = pm.getApplicationInfo(
            targetPackageName, PackageManager.GET_META_DATA,
        )
        val bundle = applicationInfo.metaData
        return bundle?.get("com.google.android.geo.API_KEY").toString()
    }

    // ---------------------------------------------------------------------
    // Utilidades internas
    // ---------------------------------------------------------------------
    fun hideKeyboard() {
        try {
            // A null currentFocus makes the !! throw; that and any other error is caught and only
            // logged, so the call is a no-op when nothing has focus.
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS,
            )
        } catch (ex: Exception) {
            Log.d("BaseACActivity", "hideKeyboard")
        }
    }

    private fun listInstalledPackages(): List<String> {
        // Queries launcher entry points, so each app appears once per launcher activity and a
        // package can occur more than once.
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        mainIntent.setFlags(
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED +
                Intent.FLAG_ACTIVITY_NEW_TASK,
        )
        val pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0)
        val packages: MutableList<String> = ArrayList()
        val iterator: Iterator<*> = pkgAppsList.iterator()

        while (iterator.hasNext()) {
            val resInfo = iterator.next() as ResolveInfo
            val pkg = resInfo.activityInfo.applicationInfo.packageName
            packages.add(pkg)
        }

        return packages
    }

    private fun initRecaptcha() {
        // Fetching runs in the main-thread scope and suspends without blocking the UI;
        // recaptchaClient stays null until it finishes, and on RecaptchaException it stays null
        // while only the error is logged.
        scope.launch {
            try {
                val application = application
                val siteKey = getString(R.string.GOOGLE_RECAPTCHA_KEY)
                recaptchaClient = Recaptcha.fetchClient(application, siteKey)
            } catch (ex: RecaptchaException) {
                Log.e("ReCaptcha", ex.errorMessage, ex)
            }
        }
    }
}
