/*
 * A full-screen host for LocationPickerFragment. It initializes Places if needed, opens the picker
 * at the coordinates and address from the launching intent, and collects the location the fragment
 * posts under KEY_LISTENER. The chosen address, country and coordinates are kept in fields, saved
 * across recreation and returned as extras when back is pressed.
 */
package com.zenneto.zenneto.utiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places

class AtvMapViewer : BaseACActivity() {
    private var address = ""
    private var country = ""

    /**
     * The point (0, 0) marks "nothing picked" for the back callback.
     */
    private var location: LatLng = LatLng(0.0, 0.0)

    private val backCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // So a picked point of exactly 0.0, 0.0 is reported as RESULT_CANCELED, the same
                // as no pick at all.
                if (location.latitude == 0.0 && location.longitude == 0.0) {
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    intent.putExtra("LATITUDE", location.latitude)
                    intent.putExtra("LONGITUDE", location.longitude)
                    intent.putExtra("LOCATION_ADDRESS", address)
                    intent.putExtra("LOCATION_COUNTRY", country)
                    setResult(Activity.RESULT_OK, intent)
                }

                handleBackPress()
            }
        }

    private lateinit var binding: LayoutGrisBinding

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    override val backPressedCallback: OnBackPressedCallback
        get() = backCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutGrisBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Restores an earlier pick. A location that was never set reads back as 0.0, 0.0, which
        // keeps the nothing-picked state.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("LOCATION_ADDRESS") ?: ""
            location = LatLng(
                savedInstanceState.getDouble("LATITUDE"),
                savedInstanceState.getDouble("LONGITUDE")
            )
            country = savedInstanceState.getString("LOCATION_COUNTRY") ?: ""
        }

        supportFragmentManager.setFragmentResultListener("KEY_LISTENER", this) { _, bundle ->
            // Obtiene el resultado
            address = bundle.getString("LOCATION_ADDRESS") ?: return@setFragmentResultListener
            location = LatLng(
                bundle.getDouble("LATITUDE"),
                bundle.getDouble("LONGITUDE")
            )
            country = bundle.getString("LOCATION_COUNTRY") ?: ""
        }

        // Skipped when Places is already set up elsewhere in the process; the key comes from
        // readGeoApiKey.
        if (!Places.isInitialized()) {
            Places.initialize(this, readGeoApiKey())
        }

        val latitude = intent.getDoubleExtra("LATITUDE", 0.0)
        val longitude = intent.getDoubleExtra("LONGITUDE", 0.0)
        // This local shadows the address field. The picker starts from the intent's address, while
        // the field holds only what the picker returns.
        val address = intent.getStringExtra("LOCATION_ADDRESS")

        // Runs only on first creation; afterwards the fragment manager restores the picker.
        if (savedInstanceState == null) {
            replaceFragment(LocationPickerFragment.newInstance(latitude, longitude, address), false)
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("LOCATION_ADDRESS", address)
        outState.putDouble("LATITUDE", location.latitude)
        outState.putDouble("LONGITUDE", location.longitude)
        outState.putString("LOCATION_COUNTRY", country)
    }

    companion object Launcher {
        /**
         * With the defaults, the picker opens at 0.0, 0.0 with no address. Country is never passed
         * in; it only comes back from the picker.
         */
        fun createIntent(
            ctx: Context,
            latitude: Double = 0.0,
            longitude: Double = 0.0,
            address: String? = null
        ): Intent {
            val intent = Intent(ctx, AtvMapViewer::class.java)
            intent.putExtra("LATITUDE", latitude)
            intent.putExtra("LONGITUDE", longitude)
            intent.putExtra("LOCATION_ADDRESS", address)
            return intent
        }
    }
}
