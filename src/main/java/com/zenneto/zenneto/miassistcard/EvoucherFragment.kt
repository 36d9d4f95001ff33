/*
 * Lets the user send an e-voucher to an email address that is prefilled from the saved home data.
 * The send button's enabled state and look follow the email field's readiness. A tap validates the
 * address, logs an analytics event and calls the API. The API callback checks that the fragment is
 * still attached before touching views, then either shows a success toast and goes back, or shows
 * an error toast.
 */
package com.zenneto.zenneto.miassistcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentEnviarEvoucherBinding
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

class EvoucherFragment : BaseACFragment() {

    companion object {
        /**
         * Passes an empty arguments Bundle, and nothing in this class reads it.
         */
        fun newInstance() = EvoucherFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FragmentEnviarEvoucherBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEnviarEvoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here. The click handler below uses this snapshot, so coverage or email data
        // saved later is not seen until the view is created again.
        val obtenerHome = AppPreferences.getSavedHome(context)
        binding.email.setValue(obtenerHome?.responseEntity?.customer?.email)

        // Enabled state, background and text style change together, so a disabled button also
        // looks grey.
        binding.email.setIsReadyListener { isReady ->
            if (isReady) {
                binding.btnEnviar.isEnabled = true
                binding.btnEnviar.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                binding.btnEnviar.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            } else {
                binding.btnEnviar.isEnabled = false
                binding.btnEnviar.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                binding.btnEnviar.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }

        binding.btnEnviar.setOnClickListener {

            // Every branch below calls stopLoading, including the silent one when coverage is
            // missing.
            binding.btnEnviar.startLoading(listOf(binding.email))

            val email = binding.email.text
            // Checks run in this order: empty field, then invalid format, then missing coverage.
            // Only the first two pass an error string and the email field to stopLoading.
            if (!email.isNullOrEmpty()) {
                if (MyUtils.isValidEmail(binding.email.text.toString())) {
                    val countryCode = obtenerHome?.responseEntity?.coverage?.businessCountryCode
                    val coverageCode = obtenerHome?.responseEntity?.coverage?.coverageCode
                    // When there is no coverage nothing is sent and loading is stopped.
                    if (obtenerHome?.responseEntity?.coverage != null) {

                        val bundle = Bundle()
                        // Calling toString on a null code stores the text "null", so the event
                        // still carries both keys.
                        bundle.putString("CountryCode", countryCode.toString())
                        bundle.putString("CoverageCode", coverageCode.toString())
                        bundle.putString("EvoucherEmail", binding.email.text.toString())
                        requireBaseActivity().mFirebaseAnalytics.logEvent("EnvioEkit", bundle)

                        // A null country code is sent as 0, but a null coverage code is sent as
                        // the text "null".
                        MyACApiClient.sendVoucherEmail(requireContext(),
                            countryCode ?: 0,
                            coverageCode.toString(),
                            binding.email.text.toString()) { response ->

                            if(response) {

                                val context = context
                                // The callback can arrive after the user has left the screen.
                                // Returning here keeps binding and requireBaseActivity from being
                                // used on a detached fragment.
                                if (!isAdded || isDetached || context == null)
                                    return@sendVoucherEmail

                                // Logged after the attachment check, so it needs the screen
                                // still attached.
                                requireBaseActivity().mFirebaseAnalytics.logEvent("EnvioEkitOk", bundle)
                                binding.btnEnviar.stopLoading()
                                Toast.makeText(context, ConfigCache.getStringById(requireContext(), R.string.AC_EVOUCHER_TOAST_ENVIADO), Toast.LENGTH_LONG).show()
                                // The screen is left only on success; on failure the user stays
                                // here and can send again.
                                requireBaseActivity().handleBackPress()
                            } else {
                                val context = context
                                if (!isAdded || isDetached || context == null)
                                    return@sendVoucherEmail
                                binding.btnEnviar.stopLoading()
                                Toast.makeText(context, ConfigCache.getStringById(requireContext(), R.string.AC_EVOUCHER_TOAST_ERROR), Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        binding.btnEnviar.stopLoading()
                    }
                } else {
                    binding.btnEnviar.stopLoading(R.string.AC_RESTAURAR_PASSWORD_ERROR, binding.email)
                    return@setOnClickListener
                }
            } else {
                binding.btnEnviar.stopLoading(R.string.faltacompletar, binding.email)
                return@setOnClickListener
            }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameMiZenneTo)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.menudrawer_miassistcard)
    }
}
