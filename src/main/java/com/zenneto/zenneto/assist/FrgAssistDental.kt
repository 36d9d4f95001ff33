/*
 * Collects a dental pain level from three radio buttons plus a free-text comment, and keeps the
 * continue button disabled until the input counts as complete. The radio listeners keep the three
 * options mutually exclusive by hand and recheck the comment. The form's completion listener
 * rechecks that a level is chosen. Both paths end in updateSubmitButton. On submit, the checked
 * radio becomes a localized string and is sent with the comment to the host activity's
 * changePassword, whose callback ends the button's loading state.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistmedicalPainBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class FrgAssistDental : BaseACFragment() {
    /**
     * Obtiene el nombre de la pantalla
     */
    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)
    /**
     * Obtiene el titulo de la pantalla
     */
    override fun getActivityTitle(): String? = getString(R.string.AC_ASISTENCIA_DENTAL_SUBTITULO)
    /**
     * Set in onCreateView and dereferenced with !! in every other method, so each handler assumes
     * the view still exists.
     */
    private var binding: AssistmedicalPainBinding? = null
    private lateinit var mCallback: PasswordChanger

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // PasswordChanger, and because the field is lateinit, any read before onAttach throws as
        // well.
        mCallback = context as PasswordChanger
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AssistmedicalPainBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The default is checked before any listener is attached, so onMildChecked does not run
        // here and the button stays disabled by the call below; with mild preselected, the form's
        // completion flag alone then decides the button.
        binding!!.mildPainRadio.setChecked(true)
        binding!!.mildPainRadio.setOnCheckedChangeListener({ compoundButton, isChecked -> onMildChecked(compoundButton, isChecked) })
        binding!!.moderatePainRadio.setOnCheckedChangeListener({ compoundButton, isChecked ->
            onModerateChecked(
                compoundButton,
                isChecked
            )
        })
        binding!!.severePainRadio.setOnCheckedChangeListener({ compoundButton, isChecked -> onSevereChecked(compoundButton, isChecked) })
        val toolbar = binding!!.toolbar
        toolbar.setTitle(mCallback.selectedCountry)
        binding!!.continueButton.requestFocus()
        binding!!.continueButton.setOnClickListener { view -> onSubmitButtonClick(view) }
        binding!!.continueButton.setEnabled(false)
        binding!!.form.setOnFormCompleteListener { formCompleted: Boolean ->
            onFormCompleted(formCompleted)
        }
        binding!!.subtitle.requestFocus()
    }

    private fun onMildChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        // Here completeness means only that the comment value is neither null nor empty; the
        // form's own completion flag is not consulted on this path.
        if (isChecked) {
            // Unchecking the siblings fires their listeners with isChecked false, and those return
            // without acting, so the three listeners do not call each other in a loop.
            binding!!.moderatePainRadio.setChecked(false)
            binding!!.severePainRadio.setChecked(false)

            // Verificar si el formulario esta completo.
            updateSubmitButton(!binding!!.commentInput.value.isNullOrEmpty())
        }
    }

    private fun onModerateChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding!!.mildPainRadio.setChecked(false)
            binding!!.severePainRadio.setChecked(false)

            // Verificar si el formulario esta completo.
            updateSubmitButton(!binding!!.commentInput.value.isNullOrEmpty())
        }
    }

    private fun onSevereChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding!!.moderatePainRadio.setChecked(false)
            binding!!.mildPainRadio.setChecked(false)

            // Verificar si el formulario esta completo.
            updateSubmitButton(!binding!!.commentInput.value.isNullOrEmpty())
        }
    }

    private fun onFormCompleted(formCompleto: Boolean) {
        // Completion needs both the form's flag and a checked level; for example, formCompleto
        // true with all three radios unchecked still keeps the button disabled.
        val paincaSelected = binding!!.mildPainRadio.isChecked || binding!!.moderatePainRadio.isChecked || binding!!.severePainRadio.isChecked

        // Verificar si el formulario esta completo.
        updateSubmitButton(formCompleto && paincaSelected)
    }

    private fun onSubmitButtonClick(view: View) {
        submit()
    }

    private fun submit() {
        // Loading begins before the host call and ends only when the callback reaches
        // onSubmitResult.
        binding!!.continueButton.startLoading(binding!!.form.allRequiredView)

        // Procesar multiple choice y obtener texto resultante
        val painPoint: String = if (binding!!.mildPainRadio.isChecked) {
            getString(R.string.AC_ASISTENCIA_DENTAL_DOLOR_LEVE)
        } else if (binding!!.moderatePainRadio.isChecked) {
            getString(R.string.AC_ASISTENCIA_DENTAL_DOLOR_MODERADO)
        } else {
            // The else branch also covers the case where no radio is checked, so that case is sent
            // as the severe text.
            getString(R.string.AC_ASISTENCIA_DENTAL_DOLOR_SEVERO)
        }
        // The !! throws NullPointerException if the comment value is null at submit time.
        val comment = binding!!.commentInput.value!!
        mCallback.changePassword(painPoint, comment) { success: Boolean ->
            onSubmitResult(success)
        }
    }

    /**
     * The same reset happens for true and false.
     */
    private fun onSubmitResult(status: Boolean) {
        binding!!.continueButton.stopLoading()
    }

    /**
     * Enabled state and appearance change together: the red background and text style when
     * enabled, the grey ones when disabled.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        if (enabled) {
            binding!!.continueButton.setEnabled(true)
            binding!!.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding!!.continueButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        } else {
            binding!!.continueButton.setEnabled(false)
            binding!!.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding!!.continueButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }
    }

    companion object {
        fun newInstance(): FrgAssistDental {
            return FrgAssistDental()
        }
    }
}
