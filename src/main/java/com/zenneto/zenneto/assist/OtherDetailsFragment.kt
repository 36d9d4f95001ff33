/*
 * Shows a form screen with a comments field and an accept button, hosted by an activity that must
 * implement EmailVerifier. onAttach stores the host as mCallback before the view exists, and
 * onViewCreated then reads the host's selected country for the toolbar. The accept button stays
 * disabled until the form listener reports the form valid. Submitting sends the field's value to
 * requestVerification and keeps the button loading until that callback fires.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistOtherCommentsFragmentBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class OtherDetailsFragment : BaseACFragment() {
    private var binding: AssistOtherCommentsFragmentBinding? = null
    /**
     * Assigned in onAttach; every later call reads it, so it must not be touched before attach.
     */
    private lateinit var mCallback: EmailVerifier

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement EmailVerifier, this cast throws at attach time.
        mCallback = context as EmailVerifier
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistOtherCommentsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbarTransparente2.setTitle(mCallback.selectedCountry)
        binding!!.autogestionOtherBtnaccept.setOnClickListener { view: View -> onSubmitClick(view) }
        // The button starts disabled; only onFormValidChanged turns it back on.
        binding!!.autogestionOtherBtnaccept.isEnabled = false
        binding!!.autogestionOtherForm.setOnFormCompleteListener { valid: Boolean
            -> onFormValidChanged(valid) }
    }

    private fun onSubmitClick(it: View?) {
        // Loading starts here and ends only in onSubmitDone, after the host's verification
        // callback runs.
        binding!!.autogestionOtherBtnaccept.startLoading(binding!!.autogestionOtherForm.allRequiredView)
        // The comments field's value is sent as the address; the !! throws if the value is null.
        var emailAddress = binding!!.autogestionOtherComments.value!!
         mCallback.requestVerification(emailAddress) { v -> onSubmitDone(v) }
    }

    private fun onSubmitDone(result: Boolean) {
        // The Boolean result is ignored; either outcome just clears the loading state.
        binding!!.autogestionOtherBtnaccept.stopLoading()
    }

    /**
     * Enabled state, background and text style change together, so a red button always means it
     * can be pressed and grey means it cannot.
     */
    private fun onFormValidChanged(valid: Boolean) {
        if (valid) {
            binding!!.autogestionOtherBtnaccept.isEnabled = true
            binding!!.autogestionOtherBtnaccept.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding!!.autogestionOtherBtnaccept.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            binding!!.autogestionOtherBtnaccept.isEnabled = false
            binding!!.autogestionOtherBtnaccept.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding!!.autogestionOtherBtnaccept.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_ASISTENCIA_OTROS_SUBTITULO)
    }

    companion object {
        fun newInstance() = OtherDetailsFragment()
    }
}
