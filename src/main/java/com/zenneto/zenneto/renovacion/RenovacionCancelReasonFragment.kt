/*
 * Shows a dropdown of up to five cancellation reasons read from ConfigCache, plus a comment input,
 * and sends both values to the host activity. The host must implement VerificationView. onAttach
 * stores it, and onSubmitClicked passes the chosen reason and the comment to its validateCode,
 * with onSubmitResult as the completion callback. The confirm button's enabled state and style
 * follow the form's completeness through updateSubmitButton.
 */
package com.zenneto.zenneto.renovacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RenovaCancelacionMotivoBinding
import com.zenneto.zenneto.miassistcard.clienteunico.VerificationView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache
import java.util.LinkedHashMap

open class RenovacionCancelReasonFragment : BaseACFragment() {

    companion object {
        fun newInstance() = RenovacionCancelReasonFragment()
    }

    private var binding: RenovaCancelacionMotivoBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView assigns binding.
     */
    private val requireBinding get() = binding!!
    private lateinit var mCallback: VerificationView
    /**
     * Ordered map handed to the dropdown, so insertion order fixes the order in which the options
     * are listed.
     */
    private val reasons = LinkedHashMap<String, String>()

    /**
     * Called by the form with its completeness flag. It switches between the enabled red style and
     * the disabled grey style, so the click handler can only fire once the form reports complete.
     */
    private fun updateSubmitButton(formComplete: Boolean) {
        if (formComplete) {
            requireBinding.confirmButton.isEnabled = true
            requireBinding.confirmButton.setBackgroundResource(
                R.drawable.boton_redondeado_rojo_fondo_blanco
            )
            requireBinding.confirmButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        } else {
            requireBinding.confirmButton.isEnabled = false
            requireBinding.confirmButton.setBackgroundResource(
                R.drawable.boton_redondeado_gris_fondo_blanco
            )
            requireBinding.confirmButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Puts the button into its loading state, passing it the form's required views, before the
        // asynchronous validateCode call. The !! on both values throws if either input is null at
        // click time; this relies on the button being enabled only after the form reports
        // complete.
        requireBinding.confirmButton.startLoading(requireBinding.reasonForm.allRequiredView)
        mCallback.validateCode(
            requireBinding.reasonOptionsInput.value!!,
            requireBinding.commentInput.value!!,
            ::onSubmitResult
        )
    }

    private fun onSubmitResult(success: Boolean) {
        // Ends the loading state whatever the success flag is; the flag is not read here.
        requireBinding.confirmButton.stopLoading()
    }

    override fun getScreenName() = getString(R.string.screenNameHome)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // VerificationView.
        this.mCallback = context as VerificationView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenovaCancelacionMotivoBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each reason uses the same config string as both its dropdown key and its value. Because
        // a map is used, two reasons with identical text collapse into one entry. For example, if
        // MOTIVO2 equals MOTIVO4, four options remain and the shared text keeps MOTIVO2's
        // position.
        val motivo1 = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO1")
        reasons[motivo1] = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO1")
        val motivo2 = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO2")
        reasons[motivo2] = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO2")
        val motivo3 = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO3")
        reasons[motivo3] = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO3")
        val motivo4 = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO4")
        reasons[motivo4] = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO4")
        val motivo5 = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO5")
        reasons[motivo5] = ConfigCache.getString2(requireContext(), "AC_RENOVAS_CANCELACION_MOTIVO5")
        requireBinding.reasonOptionsInput.setDropdownValues(reasons)
        // The form reports completeness changes to updateSubmitButton, which decides whether the
        // click handler below can fire.
        requireBinding.reasonForm.setOnFormCompleteListener(::updateSubmitButton)
        requireBinding.confirmButton.setOnClickListener(::onSubmitClicked)
    }
}
