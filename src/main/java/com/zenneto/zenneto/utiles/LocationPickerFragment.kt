/*
 * Holds one picked place (location, address, country) that starts from the arguments and is
 * replaced by each successful geocode, from either a typed search or the device position. Both
 * sources go through geocode, which does the lookup on an IO thread within the view's lifecycle
 * scope and then refreshes the screen through showAddress. select publishes the current place as a
 * fragment result under "KEY_LISTENER". It then closes through the activity's back dispatcher, the
 * same path the back button takes.
 */
package com.zenneto.zenneto.utiles

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.MapViewerBinding
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Place picker hosted by AtvMapViewer: the place comes from a typed search or from the device
 * location, and "select" reports it to the activity under "KEY_LISTENER" (LATITUDE, LONGITUDE,
 * LOCATION_ADDRESS, LOCATION_COUNTRY as ISO2 code) before closing through the back callback.
 * Back without selecting returns nothing.
 */
class LocationPickerFragment : BaseACFragment() {
    companion object {
        /**
         * The argument keys match the result bundle's LATITUDE, LONGITUDE and LOCATION_ADDRESS;
         * passing (0.0, 0.0) means no starting point.
         */
        fun newInstance(latitude: Double, longitude: Double, address: String?): LocationPickerFragment {
            val args = Bundle()
            args.putDouble("LATITUDE", latitude)
            args.putDouble("LONGITUDE", longitude)
            args.putString("LOCATION_ADDRESS", address)
            val fragment = LocationPickerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: MapViewerBinding? = null
    private val binding: MapViewerBinding get() = _binding!!

    private var location: LatLng? = null
    private var address: String = ""
    /**
     * Country code from the last geocode. It stays empty when the place comes only from the
     * arguments, so select then reports an empty country.
     */
    private var country: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MapViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val latitude = args.getDouble("LATITUDE")
        val longitude = args.getDouble("LONGITUDE")
        // (0.0, 0.0) is AtvMapViewer's "no starting point".
        if (latitude != 0.0 || longitude != 0.0) {
            location = LatLng(latitude, longitude)
            address = args.getString("LOCATION_ADDRESS") ?: ""
        }
        showAddress()

        binding.toolbartransparenteBtnVolver.setOnClickListener { close() }
        binding.toolbartransparenteBtnBuscar.setOnClickListener { search() }
        binding.mapViewerSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                true
            } else false
        }
        binding.mapViewerBtnMyLocation.setOnClickListener { useDeviceLocation() }
        binding.mapViewerBtnSelect.setOnClickListener { select() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled so that late callbacks can detect a destroyed view through _binding.
        _binding = null
    }

    override fun getScreenName(): String? = null

    private fun search() {
        // The query is trimmed, and a blank one returns before the keyboard is hidden or loading
        // is shown.
        val text = binding.mapViewerSearch.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        requireBaseActivity().hideKeyboard()
        // Asks the geocoder for at most one match and uses the first.
        geocode { geocoder ->
            @Suppress("DEPRECATION")
            geocoder.getFromLocationName(text, 1)?.firstOrNull()
        }
    }

    private fun useDeviceLocation() {
        binding.mapViewerLoading.visibility = View.VISIBLE
        // The location callback may arrive after the view is gone, hence the _binding check. On a
        // null location the spinner is hidden here, because geocode is never reached to hide it.
        requireBaseActivity().requestLocation { deviceLocation ->
            if (_binding == null) return@requestLocation
            if (deviceLocation == null) {
                binding.mapViewerLoading.visibility = View.GONE
                Toast.makeText(requireContext(), R.string.dialog_loading_toast_error, Toast.LENGTH_LONG).show()
            } else {
                geocode { geocoder ->
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(deviceLocation.latitude, deviceLocation.longitude, 1)
                        ?.firstOrNull()
                }
            }
        }
    }

    /** Runs the lookup off the main thread and takes its address as the picked place. */
    private fun geocode(lookup: (Geocoder) -> Address?) {
        binding.mapViewerLoading.visibility = View.VISIBLE
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // Launched in the view lifecycle scope, so the coroutine is cancelled with the view and
        // the binding use after withContext does not outlive it.
        viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                try {
                    lookup(geocoder)
                } catch (e: Exception) {
                    // Any lookup exception is recorded and treated as no result, which leads to
                    // the same error toast.
                    getCrashlytics().recordException(e)
                    null
                }
            }
            binding.mapViewerLoading.visibility = View.GONE
            // A result without coordinates is rejected too, and the previous place stays
            // unchanged.
            if (found == null || !found.hasLatitude() || !found.hasLongitude()) {
                Toast.makeText(requireContext(), R.string.dialog_loading_toast_error, Toast.LENGTH_LONG).show()
            } else {
                location = LatLng(found.latitude, found.longitude)
                // A missing address line or country code becomes an empty string.
                address = found.getAddressLine(0) ?: ""
                country = found.countryCode ?: ""
                showAddress()
            }
        }
    }

    private fun showAddress() {
        binding.mapViewerAddress.text = address
        // Select depends only on having a location, so it can be enabled while the address panel
        // is hidden.
        binding.mapViewerLayoutAddress.visibility = if (address.isBlank()) View.GONE else View.VISIBLE
        binding.mapViewerBtnSelect.isEnabled = location != null
    }

    private fun select() {
        // With no place yet, nothing is reported and the screen stays open.
        val picked = location ?: return
        val result = Bundle()
        result.putDouble("LATITUDE", picked.latitude)
        result.putDouble("LONGITUDE", picked.longitude)
        result.putString("LOCATION_ADDRESS", address)
        result.putString("LOCATION_COUNTRY", country)
        parentFragmentManager.setFragmentResult("KEY_LISTENER", result)
        close()
    }

    private fun close() {
        // Goes through the activity's back dispatcher, so closing behaves like a system back
        // press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
