/*
 * Wraps the location-permission request and the map picker screen for one activity. pickLocation
 * stores the listener and launches AtvMapViewer. When the picker returns, handleResult checks the
 * extras and calls the listener with either all three values or three nulls. Because of that,
 * callers can test a single argument to see whether a location was chosen.
 */
package com.zenneto.zenneto.utiles

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.zenneto.zenneto.R
import com.google.android.gms.maps.model.LatLng

class InputLocationHelper(private val activity: ComponentActivity) {

  companion object {
    private fun notifyPermission(notify: (Boolean) -> Unit, result: Int) {
      // Turns the permission result code into a yes/no answer for the caller.
      if (result == PackageManager.PERMISSION_GRANTED) {
        notify(true)
      } else {
        notify(false)
      }
    }

    private fun handleResult(helper: InputLocationHelper, result: ActivityResult) {

      // A cancelled picker or a result with no data gives all-null values.
      if (result.resultCode == RESULT_OK && result.data != null) {

        val latitude: Double = result.data!!.getDoubleExtra("LATITUDE", 0.0)
        val longitude: Double = result.data!!.getDoubleExtra("LONGITUDE", 0.0)
        // Both string extras must be present on an OK result; the !! throws if either is missing.
        val address: String = result.data!!.getStringExtra("LOCATION_ADDRESS")!!
        val countryCode = result.data!!.getStringExtra("LOCATION_COUNTRY")!!

        // 0.0 is the default returned when an extra is missing, so a coordinate of exactly zero is
        // treated as no selection, along with a blank address.
        if (
          latitude == 0.0 ||
            longitude == 0.0 ||
            address.isBlank()
        ) {
          helper.resultListener?.invoke(null, null, null)
        } else {
          helper.resultListener?.invoke(LatLng(latitude, longitude), address, countryCode)
        }
      } else {
        helper.resultListener?.invoke(null, null, null)
      }
    }
  }

  /**
   * Holds only the most recent pickLocation listener; starting a new pick replaces the previous
   * one.
   */
  private var resultListener: ((LatLng?, String?, String?) -> Unit)? = null
  private val permissionHelper = PermissionRequester(activity)
  /**
   * AndroidX requires registerForActivityResult to run before the activity is started, so this
   * helper must be created early, for example during the activity's creation.
   */
  private val launcher: ActivityResultLauncher<Intent> =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleResult(this, result) }

  fun requestPermission(listener: (Boolean) -> Unit) {
    permissionHelper.requestPermission("PERMISO_UBICACION", false) { result: Int ->
      notifyPermission(listener, result)
    }
  }

  fun checkPermission(): Int {
    return permissionHelper.checkPermission("PERMISO_UBICACION")
  }

  fun pickLocation(
    latLng: LatLng?,
    address: String?,
    listener: (LatLng?, String?, String?) -> Unit
  ) {
    this.resultListener = listener
    val intent: Intent =
      if (latLng != null) {
        // A known location opens the map centred on it with its address; otherwise the picker
        // opens without a preset point.
        AtvMapViewer.createIntent(activity, latLng.latitude, latLng.longitude, address)
      } else {
        AtvMapViewer.createIntent(activity)
      }
    val options: ActivityOptionsCompat =
      ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.enter_from_right, R.anim.exit_to_left)
    launcher.launch(intent, options)
  }
}
