/*
 * Collects a passenger's phone numbers, email and embarkation and disembarkation dates, then hands
 * them to the host activity. The host must implement ExpressCaseSubmitter and is captured in
 * onAttach. onViewCreated enables and styles the submit button only while the form reports itself
 * complete, and it links the two date fields; onResume refills the phone and email fields from the
 * host's current request, if one exists. On submit, the email is checked first. The values are
 * then read from the inputs, the button enters its loading state, and submitExpressCase is called
 * with a lambda that clears the fields and resets the button.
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
import com.zenneto.zenneto.databinding.FragmentAssistFromConfirmBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.EmailValidator
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.InputField
import com.zenneto.telemedsdk.utils.resetLoading

/**
 * Fragment donde se recogen los datos de contacto del pasajero
 */
class ContactDetailsFragment : BaseACFragment() {
    /**
     * Callback to onscreen host
     */
    private lateinit var mCallback: ExpressCaseSubmitter

    /**
     * View binding
     */
    private var binding: FragmentAssistFromConfirmBinding? = null
    /**
     * Cast to non-null
     */
    private val requireBinding get() = binding!!

    override val activityTitle: String get() = getString(R.string.AC_ASISTENCIA_DONDE_SUBTITULO)

    override val isLightStatusBar: Boolean get() = false

    override val screenName: String get() = getString(R.string.screenNameAutogestion)

    /**
     * Envía el formulario de contacto
     */
    private fun submitForm() {
        // Clicks can arrive after the fragment is detached; returning here keeps requireContext
        // below from throwing.
        if (!isAdded) return
        // validForm is true only when EmailValidator accepts the field's value; the !! throws if
        // that value is null.
        val validForm = requireBinding.assistfromconfirmInputEmail.run {
            validateEmail(requireContext(), this, value!!)
        }
        // An invalid email stops here with the error already shown on the field, so nothing is
        // sent and the button never enters its loading state.
        if (!validForm) return

        // Obtener los datos del formulario
        val currentPhone = requireBinding.inputCurrentPhone.telefonoCompleto
        val alternativePhone = requireBinding.inputAlternativePhone.telefonoCompleto
        val paxEmailAddress = requireBinding.assistfromconfirmInputEmail.value!!
        // An unset date is sent as an empty string rather than null.
        val disembarkationDate = requireBinding.inputDisembarkationDate.value.orEmpty()
        val embarkationDate = requireBinding.inputEmbarkationDate.value.orEmpty()

        // Passes the form's required views to startLoading before the request; the completion
        // lambda below calls resetLoading to end that state.
        requireBinding.submitButton.startLoading(requireBinding.form.allRequiredView)
        // Call the callback to submit the form
        mCallback.submitExpressCase(
            currentPhone = currentPhone,
            alternativePhone = alternativePhone,
            paxEmailAddress = paxEmailAddress,
            specificTime = null,
            specificTimeCategory = null,
            disembarkationDate = disembarkationDate,
            embarkationDate = embarkationDate
        ) {
            // Runs when submitExpressCase invokes the trailing lambda; it clears both phone
            // numbers and the email but leaves the two dates as they were.
            this@ContactDetailsFragment.requireBinding.inputCurrentPhone.telefono = ""
            this@ContactDetailsFragment.requireBinding.inputAlternativePhone.telefono = ""
            this@ContactDetailsFragment.requireBinding.assistfromconfirmInputEmail.value = ""
            requireBinding.submitButton.resetLoading()
        }
    }

    /**
     * Valida el email y, si no es válido, muestra el error en el campo
     */
    private fun validateEmail(context: Context, input: InputField, email: String): Boolean {
        val isValid = EmailValidator.isValidEmail(email)
        if (!isValid) {
            // The error text is looked up in ConfigCache under the entry name of
            // AC_CUENTABANCO_ERROR_MAIL, so the message comes from ConfigCache under the same name
            // as that resource.
            val resourceName = context.resources.getResourceEntryName(R.string.AC_CUENTABANCO_ERROR_MAIL)
            input.setError(ConfigCache.getString2(context, resourceName))
        }
        // Returns the validator's result unchanged; on false the field already shows the error.
        return isValid
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ExpressCaseSubmitter;
        // onAttach runs before onCreateView, so mCallback is set before any other method here
        // reads it.
        mCallback = context as ExpressCaseSubmitter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireBinding throws if it is read before this assignment.
        binding = FragmentAssistFromConfirmBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Fields are refilled only when the host already holds a request, so returning to this
        // screen restores the phone numbers and email; the dates are not restored here.
        mCallback.expressCaseRequest?.apply {
            requireBinding.inputCurrentPhone.telefono = currentPhone
            requireBinding.inputAlternativePhone.telefono = alternativePhone
            requireBinding.assistfromconfirmInputEmail.value = paxEmailAddress
        }

        requireBinding.inputCurrentPhone.label = R.string.AC_ASISTENCIA_DONDE_TELEFONO_HOTEL
        requireBinding.inputAlternativePhone.label = R.string.AC_ASISTENCIA_DONDE_TELEFONO_ALTERNATIVO
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar title comes from the host's selectedCountry and is read once per view
        // creation.
        requireBinding.toolbar.setTitle(mCallback.selectedCountry)

        requireBinding.submitButton.setOnClickListener { submitForm() }
        // The button starts disabled; only the form-complete listener below turns it on.
        requireBinding.submitButton.isEnabled = false
        // Enabled state, background and text style change together: red styles when the form is
        // complete, grey otherwise.
        requireBinding.form.setOnFormCompleteListener { complete ->
            if (complete) {
                requireBinding.submitButton.isEnabled = true
                requireBinding.submitButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                requireBinding.submitButton.setTextAppearance(R.style.botonBlancoTextoRojo)
            } else {
                requireBinding.submitButton.isEnabled = false
                requireBinding.submitButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                requireBinding.submitButton.setTextAppearance(R.style.botonBlancoTextoGris)
            }
        }
        requireBinding.backButton.setOnClickListener { resetActivityState() }
        requireBinding.tripInfoButton.setOnClickListener {
            DialogHelper.showMessageDialogFromResources(
                requireContext(),
                R.string.AC_ASISTENCIA_CONFIRMA_DIALOG_VIAJE_TITULO,
                R.string.AC_ASISTENCIA_CONFIRMA_DIALOG_VIAJE_MENSAJE,
                R.string.AC_ASISTENCIA_CONFIRMA_DIALOG_VIAJE_BOTON,
                messageAlignment = 2,
            )?.show()
        }
        // Keeps embarkation on or after disembarkation. When the disembarkation field yields a
        // date, an earlier embarkation date is overwritten with the disembarkation value, and the
        // embarkation picker's minimum moves to that date. For example, if disembarkation is set
        // to day 10 while embarkation holds day 8, embarkation becomes day 10 and days before 10
        // can no longer be picked.
        requireBinding.inputDisembarkationDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireBinding.inputDisembarkationDate.getValueCalendar()?.let { valueCalendar ->
                    val disembarkationDate = requireBinding.inputEmbarkationDate.getValueCalendar()
                    // The local disembarkationDate holds the embarkation field's calendar; with no
                    // embarkation date set, only the minimum date is updated.
                    if (disembarkationDate != null) {
                        if (disembarkationDate.timeInMillis < valueCalendar.timeInMillis) {
                            requireBinding.inputEmbarkationDate.value = requireBinding.inputDisembarkationDate.value
                        }
                    }
                    requireBinding.inputEmbarkationDate.setMinDate(valueCalendar.timeInMillis, 0)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    /**
     * The factory takes no arguments because the fragment reads all its data from the host
     * activity.
     */
    companion object {
        /**
         * Devuelve un ContactDetailsFragment vacío
         */
        fun create() = ContactDetailsFragment()

    }
}
