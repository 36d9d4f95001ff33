/*
 * Shows the contact and trip form for an express assistance case and hands the values to the host
 * activity through ExpressCaseSubmitter. onAttach stores the host as callback, onCreateView
 * inflates the binding, and onViewCreated wires the buttons and date listeners. onResume fills the
 * fields from the host's pending request on every resume. The continue button stays disabled until
 * the form reports that it is complete. On submit, the email is checked, the button shows loading,
 * and the host's completion result clears the phone and email fields.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistFromConfirmMedicalAssistanceBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.ACDateInput
import com.zenneto.telemedsdk.utils.InputField
import java.util.Calendar

class ContactDataFragment: BaseACFragment() {
    companion object {
        fun create() = ContactDataFragment()
    }
    /**
     * Null until onCreateView runs; requireBinding throws if it is read before that.
     */
    private var binding: AssistFromConfirmMedicalAssistanceBinding? = null
    private val requireBinding get() = binding!!
    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * ExpressCaseSubmitter fails with a ClassCastException there.
     */
    private lateinit var callback: ExpressCaseSubmitter

    override fun getScreenName(): String = ""

    override fun getActivityTitle(): String = getString(R.string.AC_ASISTENCIA_DONDE_SUBTITULO)

    override fun isLightStatusBar(): Boolean = false

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        submitForm()
    }

    private fun submitForm() {
        // Leaves quietly when the fragment is no longer attached, so requireContext cannot throw.
        val ctx = if (isAdded) requireContext() else return
        with(requireBinding) {
            // Throws if the email field has no value; return@with leaves the with block, and since
            // nothing follows it, nothing is submitted on an invalid email.
            if (!validateEmail(ctx, emailInput, emailInput.value!!))
                return@with
            val phone = phoneInput.telefonoCompleto
            val altPhone = altPhoneInput.telefonoCompleto
            val email = emailInput.value!!
            val passport = passportInput.value
            val birthDate = birthDateInput.value
            // Empty start and end dates become empty strings, while passport and birth date are
            // passed through as they are, nulls included.
            val startDate = startDateInput.value ?: ""
            val endDate = endDateInput.value ?: ""
            continueButton.startLoading(form.allRequiredView)
            // The completion lambda always calls resetForm. It clears the phones and email and
            // stops loading whatever success value comes back.
            callback.submitExpressCase(
                phone,
                altPhone,
                email,
                birthDate,
                passport,
                startDate,
                endDate
            ) { resetForm(it) }
        }
    }

    /**
     * On an invalid address it sets the field error to a ConfigCache lookup keyed by the
     * resource's entry name, not its text, and returns false.
     */
    private fun validateEmail(ctx: Context, emailInput: InputField, email: String): Boolean {
        if (!MyUtils.isValidEmail(email)) {
            emailInput.error = ConfigCache.getString2(
                ctx,
                ctx.resources.getResourceEntryName(R.string.AC_CUENTABANCO_ERROR_MAIL)
            )
            return false
        }
        return true
    }

    private fun resetForm(success: Boolean) {
        with (requireBinding) {
            phoneInput.setTelefono("")
            altPhoneInput.setTelefono("")
            emailInput.setValue("")
            continueButton.stopLoading()
        }
    }

    private fun onFormComplete(complete: Boolean) {
        updateSubmitButton(complete)
    }

    /**
     * Enabled gives a red rounded background with the red text style; disabled gives the grey
     * pair.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        if (enabled) {
            requireBinding.continueButton.isEnabled = true
            requireBinding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            requireBinding.continueButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        }
        else {
            requireBinding.continueButton.isEnabled = false
            requireBinding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            requireBinding.continueButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }
    }

    /**
     * The back button only calls the base class's resetActivityState.
     */
    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        resetActivityState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as ExpressCaseSubmitter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistFromConfirmMedicalAssistanceBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so any edits to these fields are replaced by the host's saved
        // request if there is one.
        callback.expressCaseRequest?.also {
            requireBinding.phoneInput.setTelefono(it.currentPhone)
            requireBinding.altPhoneInput.setTelefono(it.alternativePhone)
            requireBinding.emailInput.setValue(it.paxEmailAddress)
            requireBinding.passportInput.setValue(it.paxPassport)
            with (Calendar.getInstance()) {
                // minDate is 100 years before now and maxDate is 24 hours, 86,400,000 ms, before
                // now, so today cannot be picked as a birth date.
                val minDate = Calendar.getInstance().also { xCal -> xCal.add(Calendar.YEAR, -100) }.timeInMillis
                val maxDate = timeInMillis - 24 * 3600 * 1000
                requireBinding.birthDateInput.setDateRange(minDate, maxDate)
                // Takes the first ten characters of a yyyy-MM-dd... value and reverses the
                // dash-separated parts, giving dd-MM-yyyy for ACDateInput.parseDate.
                val date = it.birthDate.take(10).split("-").reversed().joinToString("-")
                val calendar = ACDateInput.parseDate(date)
                // If parsing fails the field is left untouched. An out-of-range date puts the raw
                // stored string back, and an in-range one sets the reformatted date.
                if (calendar != null) {
                    if (calendar.timeInMillis <= minDate || calendar.timeInMillis >= maxDate) {
                        requireBinding.birthDateInput.setValue(if (it.birthDate.length > 0) it.birthDate else "")
                    } else {
                        requireBinding.birthDateInput.setValue(date)
                    }
                }
            }
        }
        // The two phone labels are set on every resume, after the values are filled in.
        requireBinding.phoneInput.setLabelResource(R.string.AC_ASISTENCIA_DONDE_TELEFONO_HOTEL)
        requireBinding.altPhoneInput.setLabelResource(R.string.AC_ASISTENCIA_DONDE_TELEFONO_ALTERNATIVO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.toolbar.setTitle(callback.selectedCountry)
        requireBinding.continueButton.setOnClickListener { onSubmitClick(it) }
        // Stays disabled until onFormComplete reports a complete form.
        requireBinding.continueButton.isEnabled = false
        requireBinding.form.setOnFormCompleteListener { onFormComplete(it) }
        requireBinding.backButton.setOnClickListener { onContinueClick(it) }
        requireBinding.passportHelp.setOnClickListener { onPassportHelpClick(it) }
        requireBinding.tripDataText.setOnClickListener { onTripHelpClick(it) }
        requireBinding.startDateInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // When the start date changes, an earlier end date is pulled up to the start date. The
            // end date's lower bound then becomes the start date, with 0 passed as the upper
            // bound.
            override fun afterTextChanged(s: Editable?) {
                requireBinding.startDateInput.valueCalendar?.also { startCal ->
                    requireBinding.endDateInput.valueCalendar?.also { endCal ->
                        if (endCal.timeInMillis < startCal.timeInMillis) {
                            requireBinding.endDateInput.setValue(requireBinding.startDateInput.value)
                        }
                    }
                    requireBinding.endDateInput.setDateRange(
                        startCal.timeInMillis, 0
                    )
                }
            }
        })
    }

    private fun onTripHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The dialog helper may return null, in which case no dialog is shown.
        DialogHelper.showMessageDialogFromResources(
            requireContext(),
            R.string.AC_ASISTENCIA_CONFIRMA_DIALOG_VIAJE_TITULO,
            R.string.AC_ASISTENCIA_CONFIRMA_DIALOG_VIAJE_MENSAJE,
            R.string.AC_ASISTENCIA_CONFIRMA_DIALOG_VIAJE_BOTON,
            textAlignment = 2
        )?.show()
    }

    private fun onPassportHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        DialogHelper.showMessageDialogFromResources(
            requireContext(),
            R.string.AC_ASISTENCIA_CONFIRMA_PASAPORTE_AYUDA_TITULO,
            R.string.AC_ASISTENCIA_CONFIRMA_PASAPORTE_AYUDA_MENSAJE,
            R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR
        )?.show()
    }
}
