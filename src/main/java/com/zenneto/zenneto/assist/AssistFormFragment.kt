/*
 * Collects where the user needs assistance and passes it to the hosting activity through
 * AssistFlowCallback. The data covers the place picked on a map, hotel or other housing with its
 * sub-type, phones and email. onAttach takes the callback, onViewCreated wires listeners and sets
 * the defaults, and onResume prefills the fields from the callback's express case request.
 * submitForm validates the email, reads the fields and calls submitAssistForm. The listeners
 * switch which inputs are required, and binding.form reports whether the form is complete.
 * setButtonEnabled turns that report into the state of the continue button.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentAssistFromBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.InputField
import com.google.android.gms.maps.model.LatLng

import java.util.LinkedHashMap

/**
 * One step of the assist flow. Its host must implement AssistFlowCallback, or onAttach fails.
 */
class AssistFormFragment : BaseACFragment() {

    /**
     * Holds the view binding, which onCreateView creates. Every other method reaches it through
     * binding.
     */
    private var _binding: FragmentAssistFromBinding? = null
    /**
     * Set in onAttach. Any use before attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: AssistFlowCallback
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement AssistFlowCallback.
        callback = context as AssistFlowCallback
    }

    companion object {
        /**
         * Takes no arguments, because every piece of prefill data comes later from the callback.
         */
        fun newInstance(): AssistFormFragment {
            return AssistFormFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentAssistFromBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so its prefill overrides the defaults set there. It runs again on
     * every resume, so request values are written back each time the screen returns.
     */
    override fun onResume() {
        super.onResume()

        val expressCaseRequest = callback.getExpressCaseRequest()
        expressCaseRequest?.let { rc ->
            if(rc.typeAddress == "1" || rc.typeAddress == "2") {
                // The location is written only when no coordinates are set yet, so a place the
                // user picked survives a resume.
                if(binding.inputLocation.getLocationLatLng() == null) {
                    binding.inputLocation.setValue(rc.fullAddress)
                    // A zero on either coordinate counts as having no position, so only the text
                    // is set. For example, latitude 40.4 with longitude 0.0 sets only fullAddress.
                    if(rc.locationLatitude != 0.0 && rc.locationLongitude != 0.0) {
                        binding.inputLocation.setLocationLatLng(LatLng(rc.locationLatitude, rc.locationLongitude))
                        binding.inputLocation.setLocationCountry(rc.locationCountryCodeIso)
                    }
                }

                if (rc.typeAddress == "1") {
                    // "1" is the hotel key that onViewCreated put in spinnerData.
                    binding.inputTipoAlojamiento.setValue("1")
                    binding.inputHotel.setValue(rc.hotelName)
                    binding.inputHabitacion.setValue(rc.roomNumber)
                    binding.inputHotelDescripcion.setValue(rc.descriptionAddress)
                    // Both radios are set explicitly because they are paired by hand rather than
                    // by a RadioGroup.
                    if(rc.isTitularHotel) {
                        binding.radioEstitularSi.isChecked = true
                        binding.radioEstitularNo.isChecked = false
                        // The holder's name is cleared because the guest is the holder.
                        binding.inputHotelTitular.setValue("")
                    }
                    else {
                        binding.radioEstitularSi.isChecked = false
                        binding.radioEstitularNo.isChecked = true
                        // A name the user already typed is kept, and the request's name is used
                        // only when the field is blank.
                        if(binding.inputHotelTitular.value.isNullOrBlank()) {
                            binding.inputHotelTitular.setValue(rc.nameTitularHotel)
                        }
                    }

                } else {
                    binding.inputTipoAlojamiento.setValue("2")
                    // typeLocation "1" fills the apartment fields, but only the blank ones. "2"
                    // fills the house description, and any other value fills the "other" fields.
                    // The hotelName and roomNumber slots are reused for floor and apartment,
                    // matching how submitForm reads them back.
                    if(rc.typeLocation == "1") {
                        if(binding.inputApartamentoPiso.value.isNullOrBlank()) {
                            binding.inputApartamentoPiso.setValue(rc.hotelName)
                        }
                        if(binding.inputApartamentoApartamento.value.isNullOrBlank()) {
                            binding.inputApartamentoApartamento.setValue(rc.roomNumber)
                        }
                        if(binding.inputApartamentoDescripcion.value.isNullOrBlank()) {
                            binding.inputApartamentoDescripcion.setValue(rc.descriptionAddress)
                        }
                    }
                    else if(rc.typeLocation == "2") {
                        binding.inputCasaDescripcion.setValue(rc.descriptionAddress)
                    }
                    else {
                        binding.inputOtroDenominacion.setValue(rc.denominationAddress)
                        binding.inputOtroDescripcion.setValue(rc.descriptionAddress)
                    }
                }

                // The phone and the international flag are overwritten on every resume, whether or
                // not the user edited them.
                binding.inputTelefono.setTelefono(rc.currentPhone)

                if(rc.internationalCall) {
                    binding.radioInternacionalSi.isChecked = true
                    binding.radioInternacionalNo.isChecked = false
                } else {
                    binding.radioInternacionalSi.isChecked = false
                    binding.radioInternacionalNo.isChecked = true
                }

                binding.inputTelefonoAlt.setTelefono(rc.alternativePhone)
            }
        }

        // The email is prefilled whenever a request exists, whatever its typeAddress.
        expressCaseRequest?.let { rc ->
            binding.inputEmail.setValue(rc.paxEmailAddress)
        }

        // The labels and hints are set on each resume, after the prefill.
        binding.inputTelefono.setLabelResource(R.string.AC_ASISTENCIA_TELEFONO_PAIS)
        binding.inputTelefono.setPhoneHintResource(R.string.AC_ASISTENCIA_DONDE_TELEFONO_HOTEL)

        binding.inputTelefonoAlt.setLabelResource(R.string.AC_ASISTENCIA_TELEFONO_PAIS)
        binding.inputTelefonoAlt.setPhoneHintResource(R.string.AC_ASISTENCIA_DONDE_TELEFONO_ALTERNATIVO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        // The toolbar title is the country that the callback reports as selected.
        toolbar.setTitle(callback.getSelectedCountry())

        binding.btnContinue.setOnClickListener {
            submitForm()
        }
        // The button starts disabled until the form listener reports that the form is complete.
        binding.btnContinue.isEnabled = false

        // Called by the form when its completeness changes. The listeners below also call
        // setButtonEnabled directly after changing required flags.
        binding.form.setOnFormCompleteListener { isComplete ->
            setButtonEnabled(isComplete)
        }

        // LinkedHashMap keeps insertion order, so hotel "1" is listed before "2". These keys are
        // the values that onResume sets and that submitForm compares with "1".
        val spinnerData = LinkedHashMap<String, String>()
        // ConfigCache.getString2 is given the resource entry name, not the id, to look up the
        // text.
        spinnerData.put("1", ConfigCache.getString2(requireContext(), getResources().getResourceEntryName(R.string.AC_ASISTENCIA_DONDE_TIPO_ALOJAMIENTO_HOTEL)))
        spinnerData.put("2", ConfigCache.getString2(requireContext(), getResources().getResourceEntryName(R.string.AC_ASISTENCIA_DONDE_TIPO_ALOJAMIENTO_ALOJAMIENTO)))

        binding.inputTipoAlojamiento.setDropdownValues(spinnerData)
        // s is the selected key. Only "1" counts as hotel, and every other key takes the housing
        // branch.
        binding.inputTipoAlojamiento.setDropdownListener() { s,s2 ->
            if(s == "1") {
                binding.containerTipoHotel.visibility = View.VISIBLE
                binding.containerTipoAlojamiento.visibility = View.GONE

                binding.inputHotel.setRequired(true)
                binding.inputHabitacion.setRequired(true)

                binding.inputApartamentoPiso.setRequired(false)
                binding.inputApartamentoApartamento.setRequired(false)
                binding.inputOtroDenominacion.setRequired(false)

                // The holder-name field is required only while "No" (not holder) is checked.
                if(binding.radioEstitularSi.isChecked) {
                    binding.inputHotelTitular.setRequired(false)
                }
                else {
                    binding.inputHotelTitular.setRequired(true)
                }

                // Required flags have just changed, so completeness is recomputed here instead of
                // waiting for the form listener.
                setButtonEnabled(binding.form.isFormComplete())
            }
            else {
                binding.containerTipoHotel.visibility = View.GONE
                binding.containerTipoAlojamiento.visibility = View.VISIBLE

                binding.inputHotel.setRequired(false)
                binding.inputHabitacion.setRequired(false)
                binding.inputHotelTitular.setRequired(false)




                // The checked sub-type radio decides which housing inputs are required. A house
                // requires none of them, and "other" requires only the denomination.
                if(binding.radioTipoAlojamiento.isChecked) {
                    binding.inputApartamentoPiso.setRequired(true)
                    binding.inputApartamentoApartamento.setRequired(true)
                    binding.inputOtroDenominacion.setRequired(false)
                }
                else if(binding.radioTipoCasa.isChecked) {
                    binding.inputApartamentoPiso.setRequired(false)
                    binding.inputApartamentoApartamento.setRequired(false)
                    binding.inputOtroDenominacion.setRequired(false)
                } else {
                    binding.inputApartamentoPiso.setRequired(false)
                    binding.inputApartamentoApartamento.setRequired(false)
                    binding.inputOtroDenominacion.setRequired(true)
                }

                setButtonEnabled(binding.form.isFormComplete())
            }
        }

        // Si and No act as a pair by hand. Unchecking the partner fires the partner's listener
        // first. For example, checking No runs Si's false branch, which shows the field and makes
        // it required, and then No's branch applies the same state.
        binding.radioEstitularSi.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioEstitularNo.isChecked = false
                binding.inputHotelTitular.visibility = View.GONE

                binding.inputHotelTitular.setRequired(false)

            } else {
                binding.inputHotelTitular.visibility = View.VISIBLE

                binding.inputHotelTitular.setRequired(true)
            }

            setButtonEnabled(binding.form.isFormComplete())
        }
        binding.radioEstitularNo.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioEstitularSi.isChecked = false
                binding.inputHotelTitular.visibility = View.VISIBLE

                binding.inputHotelTitular.setRequired(true)

            } else {
                binding.inputHotelTitular.visibility = View.GONE

                binding.inputHotelTitular.setRequired(false)
            }

            setButtonEnabled(binding.form.isFormComplete())
        }
        // Set after both listeners are attached, so that any state change here runs Si's branch
        // and leaves the holder field hidden and optional.
        binding.radioEstitularSi.isChecked = true

        // The three sub-type radios are mutually exclusive only through these listeners, each
        // unchecking the other two.
        binding.radioTipoAlojamiento.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioTipoCasa.isChecked = false
                binding.radioTipoOtro.isChecked = false

                binding.containerApartamento.visibility = View.VISIBLE
                binding.containerOtro.visibility = View.GONE
                binding.containerCasa.visibility = View.GONE

                binding.inputApartamentoPiso.setRequired(true)
                binding.inputApartamentoApartamento.setRequired(true)
                binding.inputOtroDenominacion.setRequired(false)
            }
            else {
                // Unchecking hides only this radio's own container. The radio being checked shows
                // its own container and sets the required flags.
                binding.containerApartamento.visibility = View.GONE

                binding.inputApartamentoPiso.setRequired(false)
                binding.inputApartamentoApartamento.setRequired(false)
            }
            setButtonEnabled(binding.form.isFormComplete())
        }
        binding.radioTipoCasa.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioTipoAlojamiento.isChecked = false
                binding.radioTipoOtro.isChecked = false

                binding.containerCasa.visibility = View.VISIBLE
                binding.containerOtro.visibility = View.GONE
                binding.containerApartamento.visibility = View.GONE

                // A house needs none of the apartment or "other" inputs.
                binding.inputApartamentoPiso.setRequired(false)
                binding.inputApartamentoApartamento.setRequired(false)
                binding.inputOtroDenominacion.setRequired(false)

            }
            else {
                binding.containerCasa.visibility = View.GONE
            }
            setButtonEnabled(binding.form.isFormComplete())
        }
        binding.radioTipoOtro.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioTipoCasa.isChecked = false
                binding.radioTipoAlojamiento.isChecked = false

                binding.containerOtro.visibility = View.VISIBLE
                binding.containerCasa.visibility = View.GONE
                binding.containerApartamento.visibility = View.GONE

                binding.inputOtroDenominacion.setRequired(true)
                binding.inputApartamentoPiso.setRequired(false)
                binding.inputApartamentoApartamento.setRequired(false)
            }
            else {
                binding.containerOtro.visibility = View.GONE

                binding.inputOtroDenominacion.setRequired(false)
            }
            setButtonEnabled(binding.form.isFormComplete())
        }
        // Apartment is the default sub-type. It is set after its listener is attached, so the
        // apartment container and required fields take effect.
        binding.radioTipoAlojamiento.isChecked = true

        // The international-call note (containerInternacionalMensaje) is shown only while "No" is
        // checked. These radios do not change completeness, so they never touch the button.
        binding.radioInternacionalSi.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioInternacionalNo.isChecked = false
                binding.containerInternacionalMensaje.visibility = View.GONE
            }
            else {
                binding.containerInternacionalMensaje.visibility = View.VISIBLE
            }
        }
        binding.radioInternacionalNo.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.radioInternacionalSi.isChecked = false
                binding.containerInternacionalMensaje.visibility = View.VISIBLE
            }
            else {
                binding.containerInternacionalMensaje.visibility = View.GONE
            }
        }
        // Si is cleared before No is checked, so the final state is No with the note visible.
        binding.radioInternacionalSi.isChecked = false
        binding.radioInternacionalNo.isChecked = true

        // Hosts a Compose text inside the view layout. This strategy keeps the composition until
        // the view tree's lifecycle is destroyed, which lets it outlive detach and reattach of the
        // view.
        binding.textInternationalCall.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    GenerateText(requireContext())
                }
            }
        }
    }

    /**
     * Each branch sets the enabled flag, background and text style together, so the button always
     * looks the way its state says.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        if(isEnabled) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        }
        else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding.btnContinue.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }

    }

    /**
     * isAdded guards requireContext, which throws if the fragment is no longer attached when the
     * click arrives.
     */
    private fun submitForm() {
        if (isAdded()) {
            val _context = requireContext()

            // Nothing is read or sent unless the email passes. validateEmail has already shown the
            // error on the input.
            if (validateEmail(_context, binding.inputEmail, binding.inputEmail.value!!)) {

                val textTypeAddress = binding.inputLocation.value!!
                val typeHousing = binding.inputTipoAlojamiento.value!!
                // Any key other than hotel "1" reads the apartment floor field. It does so even
                // when house or "other" is selected, where that field is hidden.
                val nameHousing = if(binding.inputTipoAlojamiento.value == "1") binding.inputHotel.value else binding.inputApartamentoPiso.value
                val roomNumber = if(binding.inputTipoAlojamiento.value == "1") binding.inputHabitacion.value else binding.inputApartamentoApartamento.value

                // Encodes the sub-type as "1" apartment, "2" house, "3" other. It is computed even
                // for a hotel, where the default apartment radio gives "1".
                val alternativeNumber = if (binding.radioTipoAlojamiento.isChecked) "1" else if(binding.radioTipoCasa.isChecked) "2" else "3"

                // The description comes from the hotel field for "1". Otherwise it comes from the
                // checked sub-type's own description field.
                val nameAddress = if(binding.inputTipoAlojamiento.value == "1") binding.inputHotelDescripcion.value else if(binding.radioTipoAlojamiento.isChecked) binding.inputApartamentoDescripcion.value else if(binding.radioTipoCasa.isChecked) binding.inputCasaDescripcion.value else binding.inputOtroDescripcion.value

                val isGuest = binding.radioEstitularSi.isChecked
                // The holder name and the denomination are sent whatever their visibility, so
                // hidden fields pass on whatever text they hold.
                val nameGuest = binding.inputHotelTitular.value
                val numberContractLodging = binding.inputOtroDenominacion.value

                val phoneGuest = binding.inputTelefono.telefonoCompleto

                val internationalCall = binding.radioInternacionalSi.isChecked

                val phoneAlternative = binding.inputTelefonoAlt.telefonoCompleto

                val paxEmail = binding.inputEmail.value!!

                // Puts the button into its loading state. The button is reset in callbackAction,
                // and the form is cleared there only when success is true.
                binding.btnContinue.startLoading(binding.form.allRequiredView)

                // The arguments are positional, so their order must match submitAssistForm's
                // parameter list. callbackAction receives whether the submit succeeded.
                callback.submitAssistForm(
                    binding.inputLocation.getLocationLatLng(),
                    textTypeAddress,
                    binding.inputLocation.getLocationCountry(),
                    typeHousing,
                    nameHousing,
                    roomNumber,
                    nameAddress,
                    isGuest,
                    nameGuest,
                    numberContractLodging,
                    alternativeNumber,
                    phoneGuest,
                    internationalCall,
                    phoneAlternative,
                    paxEmail,
                    callbackAction = { success ->
                        if (!success) {
                            // On failure only the loading state ends, and the entered values stay
                            // for a retry.
                            binding.btnContinue.stopLoading()
                            return@submitAssistForm
                        }
                        // Clears the form once the request has succeeded
                        binding.inputLocation.setLocationLatLng(null)
                        binding.inputLocation.setValue("")

                        binding.inputHotel.setValue("")
                        binding.inputHabitacion.setValue("")

                        binding.inputTelefono.setTelefono("")
                        binding.inputTelefonoAlt.setTelefono("")

                        binding.inputEmail.setValue("")

                        binding.inputHabitacion.setValue("")
                        binding.inputHotelTitular.setValue("")
                        binding.inputApartamentoPiso.setValue("")
                        binding.inputApartamentoApartamento.setValue("")

                        binding.inputApartamentoDescripcion.setValue("")
                        binding.inputCasaDescripcion.setValue("")
                        binding.inputOtroDenominacion.setValue("")
                        binding.inputOtroDescripcion.setValue("")

                        binding.btnContinue.stopLoading()
                    }
                )
            }
        }
    }

    /**
     * Returns whether the address passes MyUtils.isValidEmail. On failure the error text is set on the
     * given input, and the caller must stop the submit.
     */
    private fun validateEmail(context: Context, inputField: InputField, mail: String) : Boolean {
        val result = MyUtils.isValidEmail(mail)
        if(!result) {
            inputField.setError(ConfigCache.getString2(context,context.resources.getResourceEntryName(
                R.string.AC_CUENTABANCO_ERROR_MAIL)))
        }
        return result
    }


    /**
     * Builds a one-span styled text for the international-call note. colorResource and the
     * dimension lookup need a composition, so this runs inside setContent.
     */
    @Composable
    fun GenerateText(context: Context) {
    val annotatedString = buildAnnotatedString {

        withStyle(
            style = SpanStyle(
                fontFamily = Styles.montserratFamily,
                fontWeight = FontWeight.Light,
                fontSize = Styles.fontDimensionResource(R.dimen.texto_mediano),
                color = colorResource(R.color.ac_textview_black)
            ))
        {
            // The text comes from ConfigCache by entry name, the same way as the dropdown labels.
            append(ConfigCache.getString2(context, context.resources.getResourceEntryName(R.string.AC_ASISTENCIA_DONDE_TELEFONO_LLAMADA_INTERNACIONAL)))
        }
    }

    Text(text = annotatedString)
}

    /**
     * getString throws if the fragment is not attached to a context.
     */
    fun getSubtitle(): String {
        return getString(R.string.AC_ASISTENCIA_DONDE_SUBTITULO)
    }

    /**
     * Returns false. The layout carries its own toolbar, whose title onViewCreated sets.
     */
    override fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * The screen name comes from the string resource screenNameAutogestion.
     */
    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }
}
