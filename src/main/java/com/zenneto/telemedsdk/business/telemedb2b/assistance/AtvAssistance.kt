/*
 * Runs the assistance flow: it first shows the beneficiaries list, then serves the fragments'
 * IAssistance calls to load beneficiaries, obtain a location and start a turn request. The result
 * of that request decides whether the user sees a line selector, an error dialog or the waiting
 * room. The request is built in getBusinessWaitingLines and kept in telemedTurnRequest, so
 * onLineSelected depends on that call having run first. Notification and location permission
 * requests share one launcher, which forwards each result to whichever permissionCallback was
 * stored last. Reaching a turn finishes this activity after the waiting room is started with a
 * home intent.
 */
package com.zenneto.telemedsdk.business.telemedb2b.assistance

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.zenneto.telemedsdk.api.ITelemedTurnRequest
import com.zenneto.telemedsdk.api.ITelemedTurnResult
import com.zenneto.telemedsdk.api.TelemedResultError
import com.zenneto.telemedsdk.api.TelemedResultListOfWaitingLines
import com.zenneto.telemedsdk.api.TelemedResultNoWaitingLinesError
import com.zenneto.telemedsdk.api.TelemedResultTurn
import com.zenneto.telemedsdk.api.telemedbusinessapi.BeneficiariesBusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.GetBeneficiariesParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.IAssistance
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.business.BusinessTurnRequest
import com.zenneto.telemedsdk.business.lineselector.LineSelectorCallback
import com.zenneto.telemedsdk.business.lineselector.LineSelectorFragment2
import com.zenneto.telemedsdk.business.telemedb2b.home.AtvHomeB2B
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.databinding.FrameHolderBinding
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * The host activity must implement IAssistance because BeneficiariesFragment casts its context to
 * that interface when attached.
 */
class AtvAssistance : TelemedActivity(),
    IAssistance,
    LineSelectorCallback {

    companion object {

        /**
         * The intent carries no extras, and onCreate reads nothing from it.
         */
        fun newIntent(ctx: Context): Intent {
            return Intent(ctx, AtvAssistance::class.java)
        }
    }

    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FrameHolderBinding
    /**
     * Receives the next permission result as a Boolean. showLocationPermissionDialog replaces it;
     * until then it is null, so the result of the notification request made in onCreate goes to no
     * one.
     */
    private var permissionCallback: ((Any?) -> Unit)? = null
    private var locationCallback: ((Location?) -> Unit)? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registered in a property initializer so the registration happens before the activity starts.
     * The result maps each requested permission to whether it was granted.
     */
    private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.isNotEmpty()) {
                    // Every entry must be granted: coarse granted with fine denied gives false. An
                    // empty map, as when the request is interrupted, also reports false.
                    val allGranted = result.values.all { isGranted -> isGranted == true }
                    if (allGranted) {
                        permissionCallback?.invoke(true)
                    } else {
                        // Algunos permisos fueron denegados
                        permissionCallback?.invoke(false)
                    }
                } else {
                    permissionCallback?.invoke(false)
                }
            }

    override fun getContainerId(): Int {
        return ViewIds.assistanceLayout
    }

    /**
     * Uses the stored business user to build the request, with the id falling back to 0 when no
     * user is stored. A null reply means the load failed and shows a blocking dialog. Otherwise
     * the holder comes first, followed by the returned beneficiaries, so two beneficiaries give a
     * three-row list with the holder at index 0.
     */
    override fun getBeneficiaries(listener: (List<BusinessUser>) -> Unit) {
        val sesionPref = SessionPreferences()
        val user = sesionPref.getBusinessUser(this)


        val beneficiariesBusinessUser = BeneficiariesBusinessUser(
            user?.id ?: 0,
            user?.business,
            user?.groupNumber
        )


        val p = GetBeneficiariesParams(
            beneficiariesBusinessUser
        )

        TelemedBusinessApi().getBeneficiaries(p) {
            if (it == null) {
                showFinishDialog()
            } else {
                val list = mutableListOf<BusinessUser>()
                // This step requires a business user in SessionPreferences; the holder is put
                // first so they always head the list.
                list.add(user!!)
                for (e in it) {
                    list.add(e)
                }

                listener.invoke(list)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its only button, which finishes the activity, is the one
     * way out.
     */
    private fun showFinishDialog() {
        val dlg = AlertDialog.Builder(this)
            .setMessage(ResourceIds.beneficiariesLoadFailed)
            .setCancelable(false)
            .setPositiveButton(ResourceIds.finishButton) { _: DialogInterface, _: Int ->
                this.finish()
            }
            .create()
        dlg.show()
    }

    /**
     * Assigned only in getBusinessWaitingLines and read by onLineSelected, so a line must not be
     * chosen before waiting lines were requested.
     */
    private lateinit var telemedTurnRequest: ITelemedTurnRequest

    /**
     * Continues the stored request with the chosen line. An error shows a toast but still reports
     * true to the listener. A turn opens the waiting room. Any other result leaves the listener
     * uncalled.
     */
    override fun onLineSelected(waitingLine: WaitingLine, listener: (Boolean) -> Unit) {
        telemedTurnRequest.continueWithWaitingLine(waitingLine) {
            when (it) {
                is TelemedResultError -> {
                    Toast.makeText(
                        this,
                        "(Alerta a definir) FALLO EN LA PEDIDA DE TURNO",
                        Toast.LENGTH_LONG
                    ).show()
                    listener.invoke(true)
                }
                is TelemedResultTurn -> {
                    val turn = it.turn
                    // The name comes from the request, which received selectedUserFullName when it
                    // was built.
                    val name = telemedTurnRequest.getCustomerFullName()
                    openTurnScreen(turn, name)
                    listener.invoke(true)
                }
                else -> {
                }
            }
        }

    }

    /**
     * Reports true before finishing so the caller gets its answer while the activity is still
     * alive.
     */
    override fun onContinue(advertisement: Boolean, listener: (Boolean) -> Unit) {
        listener.invoke(true)
        this.finish()
    }

    /**
     * Each call builds a new BusinessTurnRequest, replacing any earlier one. Its first result goes
     * to handleTurnResult along with the selected user's name.
     */
    override fun getBusinessWaitingLines(
            waitingLinesParams: BusinessWaitingLineParams,
            selectedUserFullName: String,
            listener: (Void?) -> Unit
    ) {
        telemedTurnRequest = BusinessTurnRequest(
            this,
            selectedUserFullName,
            waitingLinesParams
        )
        telemedTurnRequest.begin {
            handleTurnResult(
                selectedUserFullName,
                it
            )
        }
    }

    override fun onAlternativeSelected(listener: (Boolean) -> Unit) {
        listener.invoke(true)
    }

    /**
     * The fused location client is created here, before any fragment can call requestLocation. The
     * beneficiaries fragment is shown first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameHolderBinding.inflate(layoutInflater)
        val view = binding.root
        this.setContentView(view)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        showFragment(BeneficiariesFragment.newInstance(), false, Transition.ENTRAR_DERECHA)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. It is asked only while it is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted =
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)

            if (granted == PackageManager.PERMISSION_DENIED) {
                permissionLauncher.launch(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))
            }
        }
    }

    /**
     * With both coarse and fine location granted, it reads the last known location directly.
     * Otherwise it shows an explanatory dialog, then checks both permissions again after the
     * request and either reads the location or returns null.
     */
    override fun requestLocation(listener: (Location?) -> Unit) {
        locationCallback = listener
        // Verificar permisos de ubicación
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Permisos concedidos, realiza tu operación de ubicación
            val task = fusedLocationClient.lastLocation
            // Only a success listener is attached; lastLocation can succeed with a null location
            // when no fix is known.
            task.addOnSuccessListener { location ->
                listener.invoke(location)
            }
        } else {
            // Si los permisos no han sido concedidos, informa al usuario y solicita los permisos
            showLocationPermissionDialog(listener) {
                // The launcher always passes a Boolean, so the cast holds for this callback.
                val granted = it as Boolean
                if (granted) {
                    // The launcher reduces its result to one Boolean, so both permissions are
                    // checked again before the location is read.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        // Permisos concedidos, realiza tu operación de ubicación
                        val task = fusedLocationClient.lastLocation
                        task.addOnSuccessListener { location ->
                            listener.invoke(location)
                        }
                    } else {
                        listener.invoke(null)
                    }
                } else {
                    listener.invoke(null)
                }
            }

        }
    }

    override fun onWhatsAppSelected() {

    }

    /**
     * cb is stored before the dialog opens so the launcher's result reaches it. Accept requests
     * both location permissions. Cancel or dismissing the dialog hands a null location straight to
     * listener, without calling cb.
     */
    private fun showLocationPermissionDialog(
            listener: (Location?) -> Unit,
            cb: (Any?) -> Unit
    ) {
        permissionCallback = cb
        AlertDialog.Builder(this)
            .setTitle(ConfigCache.getString2(this, "TLM_ASSISTANCE_ALERT_LOCATION_PERMITS_TITLE"))
            .setMessage(ConfigCache.getString2(this, "TLM_ASSISTANCE_ALERT_LOCATION_PERMITS_MESSAGE"))
            .setPositiveButton(ConfigCache.getString2(this, "TLM_ASSISTANCE_ALERT_LOCATION_PERMITS_ACCEPT")) { _, _ ->
                // Solicitar los permisos si el usuario desea continuar
                val permisos = arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
                permissionLauncher.launch(permisos)
            }
            .setNegativeButton(ConfigCache.getString2(this, "TLM_ASSISTANCE_ALERT_LOCATION_PERMITS_CANCEL")) { _, _ ->
                // Si el usuario decide no continuar, se responde sin ubicación
                listener.invoke(null)
            }
            .setOnCancelListener {
                listener.invoke(null)
            }
            .create()
            .show()
    }

    /**
     * The home intent gets NEW_TASK and CLEAR_TOP and is passed with the turn and name to
     * TelemedHelper. The activity then finishes so it does not stay behind the waiting room.
     */
    private fun openTurnScreen(turn: String, name: String) {

        val intent = AtvHomeB2B.getIntent(this)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        TelemedHelper.startWaitingRoomForPatient(this,turn,name,intent)

        finish()
    }

    /**
     * Maps the first turn result to a screen. An error shows a blocking dialog that finishes the
     * activity. No lines shows the line selector with the error message. A turn goes straight to
     * the waiting room. A list of lines shows the selector with those lines. Other results are
     * ignored.
     */
    private fun handleTurnResult(patientName: String, result: ITelemedTurnResult) {
        when (result) {
            is TelemedResultError -> {
                val dlg = AlertDialog.Builder(this)
                    .setMessage(ConfigCache.getString2(this, "getBeneficiaries_error_dialog"))
                    .setPositiveButton("OK") { dialog: DialogInterface, which: Int ->
                        this.finish()
                    }
                    .setCancelable(false)
                    .create()
                dlg.show()
            }
            is TelemedResultNoWaitingLinesError -> {
                showFragment(
                    LineSelectorFragment2.createWithInformation(result.errorMessage),
                    true, Transition.ENTRAR_DERECHA
                )
            }
            is TelemedResultTurn -> {
                // patientName is the selected user's full name.
                openTurnScreen(result.turn, patientName)
            }
            is TelemedResultListOfWaitingLines -> {
                showFragment(
                    LineSelectorFragment2.createWithLanguages(result.waitingLines),
                    true,Transition.ENTRAR_DERECHA
                )
            }
            else -> {
            }
        }
    }
}
