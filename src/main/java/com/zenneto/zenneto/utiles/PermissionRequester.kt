/*
 * Wraps Android runtime-permission handling for one ComponentActivity behind string keys such as
 * "PERMISO_CAMARA". checkPermission sorts a key into 0 (granted or not needed on this API level),
 * 1 (ask) or 2 (no rationale left). It decides from the system grant state, the rationale flag and
 * a per-key flag kept in AppPreferences. requestPermission can first show an explanation dialog
 * through DialogHelper before it launches the system prompt. showDeniedDialog and openAppSettings
 * send the user to the system app-details screen instead. Results come back through two launchers
 * registered at construction, each of which reports to the callback stored most recently for it: 0
 * when all was granted, 1 when not or after returning from settings, and -1 when one of the app's
 * own dialogs is dismissed or the activity is finishing.
 */
package com.zenneto.zenneto.utiles

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R

/**
 * Holds the activity for its own lifetime. Checks, dialogs and launches all run against it, and
 * each dialog is shown only while isFinishing is false.
 */
class PermissionRequester(private val activity: ComponentActivity) {

    /**
     * Callback from the most recent requestPermission call, which onPermissionsResult reports to.
     * A second request started before the first result arrives takes over that result.
     */
    private var grantCallback: ((Int) -> Unit)? = null
    /**
     * Set by showDeniedDialog and openAppSettings, and read by onSettingsResult once the settings
     * screen returns.
     */
    private var settingsCallback: ((Int) -> Unit)? = null

    /**
     * registerForActivityResult runs during field initialization, and AndroidX rejects
     * registration after the activity reaches STARTED. The instance must therefore be created
     * early, as a field or in onCreate.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            onPermissionsResult(results)
        }

    /**
     * Opens the system app-details screen. Its callback is used only as the signal that the user
     * came back.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onSettingsResult(result)
        }

    companion object

    /**
     * Returns 0 if the permission is granted or not needed, 1 if it should be requested,
     * 2 if it was denied and the rationale can no longer be shown.
     */
    fun checkPermission(permiso: String): Int {
        // Stays 0, because every non-granted outcome returns early. Reaching the end means
        // granted, handled by API level, or an unrecognised key.
        var response = 0
        val prefs = AppPreferences
        // Per-key flag from AppPreferences. When it is true, a missing rationale gives 1 instead
        // of 2, and this class only ever writes false to it.
        val savedState: Boolean = prefs.hasPermission(activity, permiso)

        when (permiso) {
            "PERMISO_CAMARA" -> {
                // The rationale flag is false both before the first request and after a permanent
                // denial, which is why the stored flag is consulted first. Example: not granted,
                // stored flag false and rationale false gives 2, while rationale true gives 1.
                val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.CAMERA
                )
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (savedState) return 1
                    else if (!shouldRequest) return 2
                    return 1
                } else {
                    // Granted: the stored flag is cleared and control falls through to return 0.
                    prefs.savePermission(activity, permiso, false)
                }
            }

            "PERMISO_NOTIFICACION" -> {
                // Below API 33 notifications need no runtime grant, so this key counts as granted
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.POST_NOTIFICATIONS
                    )
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (savedState) return 1
                        else if (!shouldRequest) return 2
                        return 1
                    } else {
                        prefs.savePermission(activity, permiso, false)
                    }
                } else {
                    prefs.savePermission(activity, permiso, false)
                }
            }

            "PERMISO_MICROFONO" -> {
                val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.RECORD_AUDIO
                )
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (savedState) return 1
                    else if (!shouldRequest) return 2
                    return 1
                } else {
                    prefs.savePermission(activity, permiso, false)
                }
            }

            "PERMISO_UBICACION" -> {
                // Location counts as granted if either fine or coarse is held. For example, coarse
                // granted and fine denied takes the else branch and returns 0. The result is 2
                // only when neither permission may show a rationale.
                val shouldRequestF = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                )
                val shouldRequestC = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_COARSE_LOCATION
                )
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (savedState) return 1
                    else if (!shouldRequestF && !shouldRequestC) return 2
                    return 1
                } else {
                    prefs.savePermission(activity, permiso, false)
                }
            }

            "PERMISO_ALMACENAMIENTO" -> {
                // Storage checks depend on the API level: below 33 WRITE_EXTERNAL_STORAGE is
                // checked, and from 34 either media-images or user-selected visual access is
                // checked. On 33 itself no check runs, so the flag is cleared and the key reports
                // 0.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    val shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (savedState) return 1
                        else if (!shouldRequest) return 2
                        return 1
                    } else {
                        prefs.savePermission(activity, permiso, false)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val shouldRequestA = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.READ_MEDIA_IMAGES
                    )
                    val shouldRequestB = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    // Either permission is enough, so partial photo access through user selection
                    // counts as granted.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (savedState) return 1
                        else if (!shouldRequestA && !shouldRequestB) return 2
                        return 1
                    } else {
                        // Unlike the other granted branches, this one returns directly and leaves
                        // the stored flag untouched.
                        return 0
                    }
                } else {
                    prefs.savePermission(activity, permiso, false)
                }
            }
        }

        return response
    }


    /**
     * Starts the request flow for a key. With showExplanation, a two-button dialog explains the
     * need first and its Continue button launches the system prompt; otherwise the prompt launches
     * at once. The outcome reaches callback as 0 or 1 through onPermissionsResult, or as -1 from
     * the dialog's cancel button.
     */
    fun requestPermission(permiso: String, showExplanation: Boolean, callback: (Int) -> Unit) {
        grantCallback = callback
        // A finishing activity gets -1 immediately, and no dialog or system prompt is started.
        if (activity.isFinishing) {
            callback(-1)
            return
        }
        when (permiso) {

            "PERMISO_CAMARA" -> {
                // The stored flag is cleared before asking. After a permanent denial, a later
                // checkPermission with no rationale then reports 2 instead of 1.
                AppPreferences.savePermission(activity, permiso, false)
                if (showExplanation && !activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_camera
                    val titleRes = R.string.AC_PERMISO_TITULO_CAMARA
                    val messageRes = R.string.AC_PERMISO_MENSAJE_CAMARA
                    val confirmRes = R.string.AC_PERMISO_BOTON_CONTINUAR
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    // The confirm lambda launches the system prompt. The cancel lambda passes -1
                    // straight to this call's callback rather than going through grantCallback.
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        {v -> cameraRequestClick(v)}, {v -> cameraCancelClick(callback, v)}
                    )
                    dialog?.show()
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }

            "PERMISO_NOTIFICACION" -> {
                AppPreferences.savePermission(activity, permiso, false)
                if (showExplanation && !activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_notification
                    val titleRes = R.string.AC_PERMISO_TITULO_NOTIFICACION
                    val messageRes = R.string.AC_PERMISO_MENSAJE_NOTIFICACION
                    val confirmRes = R.string.AC_PERMISO_BOTON_CONTINUAR
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        {v -> notificationRequestClick(v)}, {v -> notificationCancelClick(callback, v)}
                    )
                    dialog?.show()
                } else {
                    // POST_NOTIFICATIONS exists only from API 33, so on older versions this path
                    // launches nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    }
                }
            }

            "PERMISO_MICROFONO" -> {
                AppPreferences.savePermission(activity, permiso, false)
                if (showExplanation && !activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_mic
                    val titleRes = R.string.AC_PERMISO_TITULO_MICROFONO
                    val messageRes = R.string.AC_PERMISO_MENSAJE_MICROFONO
                    val confirmRes = R.string.AC_PERMISO_BOTON_CONTINUAR
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        {v -> micRequestClick(v)}, {v -> micCancelClick(callback, v)}
                    )
                    dialog?.show()
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                }
            }

            "PERMISO_UBICACION" -> {
                AppPreferences.savePermission(activity, permiso, false)
                if (showExplanation && !activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_location
                    val titleRes = R.string.AC_PERMISO_TITULO_LOCACION
                    val messageRes = R.string.AC_PERMISO_MENSAJE_LOCACION
                    val confirmRes = R.string.AC_PERMISO_BOTON_CONTINUAR
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        {v -> locationRequestClick(v)}, {v -> locationCancelClick(callback, v)}
                    )
                    dialog?.show()
                } else {

                    // Fine and coarse are requested together. If the user picks approximate
                    // location, the map holds fine=false and coarse=true, so the callback gets 1.
                    permissionLauncher.launch(arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ))
                }
            }

            "PERMISO_ALMACENAMIENTO" -> {
                AppPreferences.savePermission(activity, permiso, false)
                if (showExplanation && !activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_file
                    val titleRes = R.string.AC_PERMISO_TITULO_ALMACENAMIENTO
                    val messageRes = R.string.AC_PERMISO_MENSAJE_ALMACENAMIENTO
                    val confirmRes = R.string.AC_PERMISO_BOTON_CONTINUAR
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        {v -> storageRequestClick(v)}, {v -> storageCancelClick(callback, v)}
                    )
                    dialog?.show()
                } else {
                    // The direct path asks for the external-storage pair on every API level, while
                    // the dialog path picks by level in storageRequestClick.
                    permissionLauncher.launch(arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ))
                }
            }

            "PERMISO_COMBINADO_CAMARA_MICROFONO" -> {
                // Clears the stored flags of the two single keys this covers, as no flag is kept
                // under the combined key.
                val prefs = AppPreferences
                prefs.savePermission(activity, "PERMISO_CAMARA", false)
                prefs.savePermission(activity, "PERMISO_MICROFONO", false)
                if (showExplanation && !activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_camera_mic
                    val titleRes = R.string.AC_PERMISO_TITULO_CAMARA_MICROFONO
                    val messageRes = R.string.AC_PERMISO_MENSAJE_CAMARA_MICROFONO
                    val confirmRes = R.string.AC_PERMISO_BOTON_CONTINUAR
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        {v -> cameraMicRequestClick(v)}, {v -> cameraMicCancelClick(callback, v)}
                    )
                    dialog?.show()
                } else {
                    permissionLauncher.launch(arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ))
                }
            }

            "PERMISO_COMBINADO_UBICACION_NOTIFICACION" -> {
                // This combined key never shows an explanation dialog, whatever showExplanation
                // is. On API 33 and later it adds POST_NOTIFICATIONS to the same system prompt.
                val prefs = AppPreferences
                prefs.savePermission(activity, "PERMISO_UBICACION", false)
                prefs.savePermission(activity, "PERMISO_NOTIFICACION", false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.POST_NOTIFICATIONS
                    ))
                } else {
                    permissionLauncher.launch(arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ))
                }
            }
        }

    }

    /**
     * Shows a dialog for a permission that can no longer be requested in-app. Its settings button
     * opens the app-details screen through settingsLauncher, and its cancel button passes -1. The
     * callback is also kept in settingsCallback so that onSettingsResult can report back.
     */
    fun showDeniedDialog(permiso: String, callback: (Int) -> Unit) {
        settingsCallback = callback
        // The package URI points at this app's own details page. It is built once, and each key's
        // confirm lambda captures it.
        val settingsIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        when (permiso) {
            "PERMISO_CAMARA" -> {
                // When the activity is finishing, no dialog appears and the callback is not called
                // for this key.
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_camera
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_CAMARA
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_CAMARA
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> cameraDeniedSettingsClick(settingsIntent, v)}, { v-> cameraDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
            }

            "PERMISO_NOTIFICACION" -> {
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_notification
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_NOTIFICACION
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_NOTIFICACION
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> notificationDeniedSettingsClick(settingsIntent, v)}, { v-> notificationDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
            }

            "PERMISO_MICROFONO" -> {
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_mic
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_MICROFONO
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_MICROFONO
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> micDeniedSettingsClick(settingsIntent, v)}, { v-> micDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
                // Microphone and storage also clear their stored flag here, after the dialog is
                // shown. The other keys leave the flag as it was.
                AppPreferences.savePermission(activity, permiso, false)
            }

            "PERMISO_UBICACION" -> {
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_location
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_LOCACION
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_LOCACION
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> locationDeniedSettingsClick(settingsIntent, v)}, { v-> locationDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
            }

            "PERMISO_ALMACENAMIENTO" -> {
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_file
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_ALMACENAMIENTO
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_ALMACENAMIENTO
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> storageDeniedSettingsClick(settingsIntent, v)}, { v-> storageDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
                AppPreferences.savePermission(activity, permiso, false)
            }

            "PERMISO_COMBINADO_CAMARA_MICROFONO" -> {
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_camera_mic
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_CAMARA_MICROFONO
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_CAMARA_MICROFONO
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> cameraMicDeniedSettingsClick(settingsIntent, v)}, { v-> cameraMicDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
            }

            "PERMISO_COMBINADO_UBICACION_NOTIFICACION" -> {
                if (!activity.isFinishing) {
                    val iconRes = R.drawable.ic_permiso_notification_location
                    val titleRes = R.string.AC_PERMISO_DENEGADO_TITULO_NOTIFICACION_LOCACION
                    val messageRes = R.string.AC_PERMISO_DENEGADO_MENSAJE_NOTIFICACION_LOCACION
                    val confirmRes = R.string.AC_PERMISO_BOTON_AJUSTES
                    val cancelRes = R.string.AC_PERMISO_BOTON_AHORA_NO
                    val dialog = DialogHelper.showTwoButtonIconDialogFromResources(
                        activity, iconRes, titleRes, messageRes, confirmRes, cancelRes,
                        { v -> locationNotificationDeniedSettingsClick(settingsIntent, v)}, { v-> locationNotificationDeniedCancelClick(callback, v)}
                    )
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Skips the denied dialog and opens the settings screen directly with the right-to-left slide.
     * The result is reported through onSettingsResult.
     */
    fun openAppSettings(callback: (Int) -> Unit) {
        settingsCallback = callback
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        settingsLauncher.launch(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    // Reports 0 when every requested permission was granted, 1 otherwise.
    private fun onPermissionsResult(results: Map<String, Boolean>) {
        // The contract delivers an empty map when the request is interrupted, and that is reported
        // as 1, like a denial. Example: {CAMERA=true, RECORD_AUDIO=false} gives 1 as well.
        if (results.isNotEmpty()) {
            val allGranted = results.values.all { it }
            if (allGranted) grantCallback?.invoke(0)
            else grantCallback?.invoke(1)
        } else {
            grantCallback?.invoke(1)
        }
    }

    /**
     * The settings callback receives 1 on return from the app-details screen. No grant information
     * is taken from the ActivityResult.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
            settingsCallback?.invoke(1)
        } else {
            settingsCallback?.invoke(1)
        }
    }

    /**
     * The view argument is unused. A value of -1 marks dismissal of the app's own dialog, distinct
     * from the 0 or 1 that onPermissionsResult sends.
     */
    private fun cameraMicCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)

    }

    /**
     * The result arrives in onPermissionsResult and goes to grantCallback, which requestPermission
     * set before the dialog was shown.
     */
    private fun cameraMicRequestClick(v: View) {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    private fun storageCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    /**
     * On API 34 and later this asks for media images plus partial user-selected access, the latter
     * passed by its literal permission name. Earlier versions ask for the external-storage pair.
     */
    private fun storageRequestClick(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionLauncher.launch(arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            ))
        } else {
            permissionLauncher.launch(arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ))
        }
    }

    private fun locationCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)

    }

    /**
     * Uses the same permission pair as the direct location path, so the dialog and non-dialog
     * routes lead to the same prompt.
     */
    private fun locationRequestClick(v: View) {
        permissionLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }

    private fun notificationCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    /**
     * The dialog path checks the API level as well, so on versions before 33 Continue launches
     * nothing.
     */
    private fun notificationRequestClick(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    private fun micCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    private fun micRequestClick(v: View) {
        permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    private fun cameraCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    private fun cameraRequestClick(v: View) {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Cancel on a denied dialog passes -1 to the callback given to showDeniedDialog, the same one
     * stored in settingsCallback.
     */
    private fun notificationDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    /**
     * Opens the app-details screen with a slide from the right. Returning from it fires
     * onSettingsResult, not onPermissionsResult.
     */
    private fun notificationDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    private fun cameraDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    /**
     * Every denied-settings handler launches the same captured intent; only the dialog that leads
     * here differs per key.
     */
    private fun cameraDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    private fun micDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    private fun micDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }


    private fun locationDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    /**
     * A location grant changed in settings reaches this class only as the generic 1 from
     * onSettingsResult.
     */
    private fun locationDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    private fun storageDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    private fun storageDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    /**
     * Cancelling here leaves the stored camera and microphone flags as they are; only
     * requestPermission writes them for this combined key.
     */
    private fun cameraMicDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    private fun cameraMicDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    private fun locationNotificationDeniedCancelClick(callback: (Int) -> Unit, v: View) {
        callback(-1)
    }

    /**
     * One settings page covers both location and notifications, since it is this app's details
     * screen rather than a per-permission page.
     */
    private fun locationNotificationDeniedSettingsClick(settingsIntent: Intent, v: View) {
        settingsLauncher.launch(
            settingsIntent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }
}
