/*
 * Collects a free-text comment about a symptom chosen earlier and submits it through the host,
 * which must implement SymptomSearch. The submit button starts disabled. It is re-enabled and
 * restyled whenever the form reports that its required fields are complete. A tap shows a loading
 * state, passes the form's required views to startLoading, sends the comment text, and stops
 * loading when the host calls back, whatever the result. The toolbar title and the symptom label
 * are read from the host's state.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistMedicalCubaBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class DentalSymptomFragment : BaseACFragment() {
    private lateinit var callback: SymptomSearch

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as SymptomSearch
    }

    private var binding: AssistMedicalCubaBinding? = null
    private fun requireBinding(): AssistMedicalCubaBinding {
        return binding!!
    }

    private fun submitSymptoms() {
        // Loading starts before the request is sent, so onSubmitDone always has a running loading
        // state to stop.
        requireBinding().continueButton.startLoading(requireBinding().form.allRequiredView)
        val symptom = requireBinding().comment.value
        // The !! throws NullPointerException if the comment has no value at the moment of
        // submission.
        callback.searchSymptoms(symptom!!, ::onSubmitDone)
    }

    private fun onSubmitDone(handled: Boolean) {
        // This ignores handled, so loading stops on both success and failure.
        requireBinding().continueButton.stopLoading()
    }

    private fun onSubmitClicked(view: View) {
        submitSymptoms()
    }

    private fun onFormCompleteChanged(complete: Boolean) {
        updateSubmitButton(complete)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssistMedicalCubaBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().toolbar.setTitle(callback.selectedCountry)
        // The subtitle requests focus last, so focus ends on the subtitle rather than on this
        // button.
        requireBinding().continueButton.requestFocus()
        requireBinding().continueButton.setOnClickListener(::onSubmitClicked)
        // The button stays disabled until the form listener registered below reports completion.
        requireBinding().continueButton.setEnabled(false)
        // If the host has no symptom, the safe call passes null to setText.
        requireBinding().symptom.setText(callback.symptom?.name)
        requireBinding().form.setOnFormCompleteListener(::onFormCompleteChanged)
        requireBinding().subtitle.requestFocus()
    }

    private fun updateSubmitButton(formIsValid: Boolean) {
        // The enabled state and the style change together: the red drawable and text style when
        // the form is valid, the grey ones otherwise.
        if (formIsValid) {
            requireBinding().continueButton.setEnabled(true)
            requireBinding().continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            requireBinding().continueButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        } else {
            requireBinding().continueButton.setEnabled(false)
            requireBinding().continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            requireBinding().continueButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_ASISTENCIA_DENTAL_SUBTITULO)
    }

    companion object {
        fun create(): DentalSymptomFragment {
            return DentalSymptomFragment()
        }
    }
}
