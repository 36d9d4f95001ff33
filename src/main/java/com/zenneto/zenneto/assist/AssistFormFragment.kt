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
import com.zenneto.zenneto.utiles.EmailValidator
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.InputField
import com.zenneto.telemedsdk.utils.resetLoading
import com.google.android.gms.maps.model.LatLng

import java.util.LinkedHashMap

/**
 * Collects where the traveller is staying and how to reach them, then passes every value to the
 * hosting activity through AssistFlowCallback.submitAssistForm. Which inputs count as required
 * depends on the housing type, the holder choice and the lodging kind, so each of those handlers
 * resets the required flags before re-checking the submit button.
 */
class AssistFormFragment : BaseACFragment() {

    private var _binding: FragmentAssistFromBinding? = null
    private lateinit var callback: AssistFlowCallback
    /**
     * Valid only between onCreateView and the view's destruction; a read outside that window
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement AssistFlowCallback; any other host throws
        // ClassCastException here, before any view exists.
        callback = context as AssistFlowCallback
    }

    companion object {
        fun newInstance(): AssistFormFragment {
            return AssistFormFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssistFromBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Prefill runs on every resume, so fields the user has already typed in are guarded with
        // null or blank checks where overwriting them would lose input. Other fields are
        // overwritten from the request each time.
        val expressCaseRequest = callback.getExpressCaseRequest()
        expressCaseRequest?.let { rc ->
            if(rc.typeAddress == "1" || rc.typeAddress == "2") {
                // A location already picked by the user survives a resume; the stored address only
                // fills the field while no coordinates are set.
                if(binding.addressInput.locationLatLng == null) {
                    binding.addressInput.value = rc.fullAddress
                    // A 0.0 latitude or longitude is treated as "no coordinates", so the address
                    // text is shown without a map point or country. A real point on the equator or
                    // prime meridian is also skipped.
                    if(rc.locationLatitude != 0.0 && rc.locationLongitude != 0.0) {
                        binding.addressInput.locationLatLng =  LatLng(rc.locationLatitude, rc.locationLongitude)
                        binding.addressInput.locationCountry = rc.locationCountryCodeIso
                    }
                }

                if (rc.typeAddress == "1") {
                    binding.housingTypeDropdown.value = "1"
                    binding.hotelNameInput.value = rc.hotelName
                    binding.hotelRoomNumberInput.value = rc.roomNumber
                    binding.hotelDescriptionInput.value = rc.descriptionAddress
                    if(rc.isTitularHotel) {
                        binding.holderCheck.isChecked = true
                        binding.notHolderCheck.isChecked = false
                        binding.holderNameInput.value = ""
                    }
                    else {
                        binding.holderCheck.isChecked = false
                        binding.notHolderCheck.isChecked = true
                        // The holder name is only seeded when empty, so a name typed before
                        // leaving the screen is kept.
                        if(binding.holderNameInput.value.isNullOrBlank()) {
                            binding.holderNameInput.value = rc.nameTitularHotel
                        }
                    }

                } else {
                    binding.housingTypeDropdown.value = "2"
                    // typeLocation picks the lodging sub-form: "1" hotel-like, "2" plain address,
                    // anything else the "other" form with a denomination.
                    if(rc.typeLocation == "1") {
                        if(binding.lodgingHotelNameInput.value.isNullOrBlank()) {
                            binding.lodgingHotelNameInput.value = rc.hotelName
                        }
                        if(binding.lodgingRoomNumberInput.value.isNullOrBlank()) {
                            binding.lodgingRoomNumberInput.value = rc.roomNumber
                        }
                        if(binding.lodgingDescriptionInput.value.isNullOrBlank()) {
                            binding.lodgingDescriptionInput.value = rc.descriptionAddress
                        }
                    }
                    else if(rc.typeLocation == "2") {
                        binding.lodgingAddressDescriptionInput.value = rc.descriptionAddress
                    }
                    else {
                        binding.lodgingDenominationInput.value = rc.denominationAddress
                        binding.lodgingOtherDescriptionInput.value = rc.descriptionAddress
                    }
                }

                binding.hotelPhoneInput.setTelefono(rc.currentPhone)

                if(rc.internationalCall) {
                    binding.internationalCallOption.isChecked = true
                    binding.localCallOption.isChecked = false
                } else {
                    binding.internationalCallOption.isChecked = false
                    binding.localCallOption.isChecked = true
                }

                binding.alternativePhoneInput.setTelefono(rc.alternativePhone)
            }
        }

        // The email is prefilled for every request, whatever its address type.
        expressCaseRequest?.let { rc ->
            binding.assistfromInputEmail.value = rc.paxEmailAddress
        }

        binding.hotelPhoneInput.setCountryLabel(R.string.AC_ASISTENCIA_TELEFONO_PAIS)
        binding.hotelPhoneInput.setPhoneLabel(R.string.AC_ASISTENCIA_DONDE_TELEFONO_HOTEL)

        binding.alternativePhoneInput.setCountryLabel(R.string.AC_ASISTENCIA_TELEFONO_PAIS)
        binding.alternativePhoneInput.setPhoneLabel(R.string.AC_ASISTENCIA_DONDE_TELEFONO_ALTERNATIVO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        toolbar.setTitle(callback.getTitle())

        binding.submitButton.setOnClickListener {
            submitForm()
        }
        // Starts disabled; the form layout's completion listener and the handlers below enable it
        // once all required inputs are filled.
        binding.submitButton.isEnabled = false

        binding.formLayout.setOnFormCompleteListener { isComplete ->
            setButtonEnabled(isComplete)
        }

        // LinkedHashMap keeps insertion order, so the dropdown lists hotel before lodging. The
        // keys "1" and "2" are the same codes compared in onResume and submitForm.
        val spinnerData = LinkedHashMap<String, String>()
        spinnerData.put("1", ConfigCache.getString2(requireContext(), getResources().getResourceEntryName(R.string.AC_ASISTENCIA_DONDE_TIPO_ALOJAMIENTO_HOTEL)))
        spinnerData.put("2", ConfigCache.getString2(requireContext(), getResources().getResourceEntryName(R.string.AC_ASISTENCIA_DONDE_TIPO_ALOJAMIENTO_ALOJAMIENTO)))

        binding.housingTypeDropdown.setDropdownValues(spinnerData)
        // Only the first argument, the selected key, is used. Any key other than "1" is handled as
        // lodging.
        binding.housingTypeDropdown.setDropdownListener() { s,s2 ->
            if(s == "1") {
                binding.hotelLayout.visibility = View.VISIBLE
                binding.lodgingLayout.visibility = View.GONE

                binding.hotelNameInput.setRequired(true)
                binding.hotelRoomNumberInput.setRequired(true)

                binding.lodgingHotelNameInput.setRequired(false)
                binding.lodgingRoomNumberInput.setRequired(false)
                binding.lodgingDenominationInput.setRequired(false)

                // The holder name is required only when the guest is not the holder, matching the
                // holder checkboxes below.
                if(binding.holderCheck.isChecked) {
                    binding.holderNameInput.setRequired(false)
                }
                else {
                    binding.holderNameInput.setRequired(true)
                }

                setButtonEnabled(binding.formLayout.isFormValid)
            }
            else {
                binding.hotelLayout.visibility = View.GONE
                binding.lodgingLayout.visibility = View.VISIBLE

                binding.hotelNameInput.setRequired(false)
                binding.hotelRoomNumberInput.setRequired(false)
                binding.holderNameInput.setRequired(false)




                // Mirrors the lodging option listeners, so switching housing type restores the
                // requirements of whichever lodging option is still checked.
                if(binding.lodgingHotelOption.isChecked) {
                    binding.lodgingHotelNameInput.setRequired(true)
                    binding.lodgingRoomNumberInput.setRequired(true)
                    binding.lodgingDenominationInput.setRequired(false)
                }
                else if(binding.lodgingAddressOption.isChecked) {
                    binding.lodgingHotelNameInput.setRequired(false)
                    binding.lodgingRoomNumberInput.setRequired(false)
                    binding.lodgingDenominationInput.setRequired(false)
                } else {
                    binding.lodgingHotelNameInput.setRequired(false)
                    binding.lodgingRoomNumberInput.setRequired(false)
                    binding.lodgingDenominationInput.setRequired(true)
                }

                setButtonEnabled(binding.formLayout.isFormValid)
            }
        }

        // holderCheck and notHolderCheck act as a pair: checking one unchecks the other.
        // Unchecking one does not check the other, so both can end up unchecked.
        binding.holderCheck.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.notHolderCheck.isChecked = false
                binding.holderNameInput.visibility = View.GONE

                binding.holderNameInput.setRequired(false)

            } else {
                binding.holderNameInput.visibility = View.VISIBLE

                binding.holderNameInput.setRequired(true)
            }

            setButtonEnabled(binding.formLayout.isFormValid)
        }
        binding.notHolderCheck.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.holderCheck.isChecked = false
                binding.holderNameInput.visibility = View.VISIBLE

                binding.holderNameInput.setRequired(true)

            } else {
                binding.holderNameInput.visibility = View.GONE

                binding.holderNameInput.setRequired(false)
            }

            setButtonEnabled(binding.formLayout.isFormValid)
        }
        // Set after the listener is attached so the listener runs and hides the holder name field
        // and makes it optional at startup.
        binding.holderCheck.isChecked = true

        // The three lodging options form a manual radio group: checking one unchecks the others,
        // whose listeners then hide their own layouts.
        binding.lodgingHotelOption.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.lodgingAddressOption.isChecked = false
                binding.lodgingOtherOption.isChecked = false

                binding.lodgingHotelLayout.visibility = View.VISIBLE
                binding.lodgingOtherLayout.visibility = View.GONE
                binding.lodgingAddressLayout.visibility = View.GONE

                binding.lodgingHotelNameInput.setRequired(true)
                binding.lodgingRoomNumberInput.setRequired(true)
                binding.lodgingDenominationInput.setRequired(false)
            }
            else {
                binding.lodgingHotelLayout.visibility = View.GONE

                binding.lodgingHotelNameInput.setRequired(false)
                binding.lodgingRoomNumberInput.setRequired(false)
            }
            setButtonEnabled(binding.formLayout.isFormValid)
        }
        // The plain address option requires none of the lodging name, room or denomination fields.
        binding.lodgingAddressOption.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.lodgingHotelOption.isChecked = false
                binding.lodgingOtherOption.isChecked = false

                binding.lodgingAddressLayout.visibility = View.VISIBLE
                binding.lodgingOtherLayout.visibility = View.GONE
                binding.lodgingHotelLayout.visibility = View.GONE

                binding.lodgingHotelNameInput.setRequired(false)
                binding.lodgingRoomNumberInput.setRequired(false)
                binding.lodgingDenominationInput.setRequired(false)

            }
            else {
                binding.lodgingAddressLayout.visibility = View.GONE
            }
            setButtonEnabled(binding.formLayout.isFormValid)
        }
        binding.lodgingOtherOption.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.lodgingAddressOption.isChecked = false
                binding.lodgingHotelOption.isChecked = false

                binding.lodgingOtherLayout.visibility = View.VISIBLE
                binding.lodgingAddressLayout.visibility = View.GONE
                binding.lodgingHotelLayout.visibility = View.GONE

                binding.lodgingDenominationInput.setRequired(true)
                binding.lodgingHotelNameInput.setRequired(false)
                binding.lodgingRoomNumberInput.setRequired(false)
            }
            else {
                binding.lodgingOtherLayout.visibility = View.GONE

                binding.lodgingDenominationInput.setRequired(false)
            }
            setButtonEnabled(binding.formLayout.isFormValid)
        }
        // Set after all three listeners exist so the initial state shows the hotel layout with its
        // fields required.
        binding.lodgingHotelOption.isChecked = true

        // Only the local call option shows localCallLayout; choosing international hides it.
        binding.internationalCallOption.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.localCallOption.isChecked = false
                binding.localCallLayout.visibility = View.GONE
            }
            else {
                binding.localCallLayout.visibility = View.VISIBLE
            }
        }
        binding.localCallOption.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.internationalCallOption.isChecked = false
                binding.localCallLayout.visibility = View.VISIBLE
            }
            else {
                binding.localCallLayout.visibility = View.GONE
            }
        }
        // Local call is the default; onResume may then replace it from the stored request.
        binding.internationalCallOption.isChecked = false
        binding.localCallOption.isChecked = true

        // The composition is disposed with the view tree lifecycle, matching the view binding's
        // lifetime rather than the fragment's.
        binding.composeView.apply {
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
     * Besides enabling, this swaps the background and text style, because the disabled look comes
     * from these resources rather than from state-based drawables.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        if(isEnabled) {
            binding.submitButton.isEnabled = true
            binding.submitButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding.submitButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        }
        else {
            binding.submitButton.isEnabled = false
            binding.submitButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding.submitButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }

    }

    private fun submitForm() {
        // Guards against a click arriving after the fragment has been detached, where
        // requireContext would throw.
        if (isAdded()) {
            val _context = requireContext()

            // An invalid email stops the submit here and shows the error on the email input;
            // nothing is sent.
            if (validateEmail(_context, binding.assistfromInputEmail, binding.assistfromInputEmail.value!!)) {

                val textTypeAddress = binding.addressInput.value!!
                val typeHousing = binding.housingTypeDropdown.value!!
                // For lodging, the hotel name and room come from the lodging hotel inputs even
                // when another lodging option is chosen, so they may be empty or stale.
                val nameHousing = if(binding.housingTypeDropdown.value == "1") binding.hotelNameInput.value else binding.lodgingHotelNameInput.value
                val roomNumber = if(binding.housingTypeDropdown.value == "1") binding.hotelRoomNumberInput.value else binding.lodgingRoomNumberInput.value

                // Lodging kind code: "1" hotel, "2" address, otherwise "3" for other. It is
                // computed even when the housing type is hotel.
                val alternativeNumber = if (binding.lodgingHotelOption.isChecked) "1" else if(binding.lodgingAddressOption.isChecked) "2" else "3"

                // The description comes from the input of the currently visible sub-form, in the
                // same hotel, address, other order used above.
                val nameAddress = if(binding.housingTypeDropdown.value == "1") binding.hotelDescriptionInput.value else if(binding.lodgingHotelOption.isChecked) binding.lodgingDescriptionInput.value else if(binding.lodgingAddressOption.isChecked) binding.lodgingAddressDescriptionInput.value else binding.lodgingOtherDescriptionInput.value

                val isGuest = binding.holderCheck.isChecked
                val nameGuest = binding.holderNameInput.value
                val numberContractLodging = binding.lodgingDenominationInput.value

                val phoneGuest = binding.hotelPhoneInput.getTelefonoCompleto()

                val internationalCall = binding.internationalCallOption.isChecked

                val phoneAlternative = binding.alternativePhoneInput.getTelefonoCompleto()

                val paxEmail = binding.assistfromInputEmail.value!!

                // Puts the button into its loading state. The form is cleared and the button reset
                // in callbackAction, whatever the value of success.
                binding.submitButton.startLoading(binding.formLayout.allRequiredView)

                callback.submitAssistForm(
                    binding.addressInput.locationLatLng,
                    textTypeAddress,
                    binding.addressInput.locationCountry,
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
                        // Clears the form once the request has finished
                        binding.addressInput.locationLatLng = null
                        binding.addressInput.value = ""

                        binding.hotelNameInput.value = ""
                        binding.hotelRoomNumberInput.value = ""

                        binding.hotelPhoneInput.setTelefono("")
                        binding.alternativePhoneInput.setTelefono("")

                        binding.assistfromInputEmail.value = ""

                        binding.hotelRoomNumberInput.value = ""
                        binding.holderNameInput.value = ""
                        binding.lodgingHotelNameInput.value = ""
                        binding.lodgingRoomNumberInput.value = ""

                        binding.lodgingDescriptionInput.value = ""
                        binding.lodgingAddressDescriptionInput.value = ""
                        binding.lodgingDenominationInput.value = ""
                        binding.lodgingOtherDescriptionInput.value = ""

                        binding.submitButton.resetLoading()
                    }
                )
            }
        }
    }

    /**
     * Returns whether the address passes EmailValidator. On failure the error text is set on the
     * given input, and the caller must stop the submit.
     */
    private fun validateEmail(context: Context, inputField: InputField, mail: String) : Boolean {
        val result = EmailValidator.isValidEmail(mail)
        if(!result) {
            inputField.setError(ConfigCache.getString2(context,context.resources.getResourceEntryName(
                R.string.AC_CUENTABANCO_ERROR_MAIL)))
        }
        return result
    }


    /**
     * Renders the international call notice with the app font and colour; the text comes from
     * ConfigCache by resource entry name.
     */
    @Composable
    fun GenerateText(context: Context) {
    val annotatedString = buildAnnotatedString {

        withStyle(
            style = SpanStyle(
                fontFamily = Styles.getMontserratFamily(),
                fontWeight = FontWeight.Light,
                fontSize = Styles.fontDimensionResource(R.dimen.texto_mediano),
                color = colorResource(R.color.ac_textview_black)
            ))
        {
            append(ConfigCache.getString2(context, context.resources.getResourceEntryName(R.string.AC_ASISTENCIA_DONDE_TELEFONO_LLAMADA_INTERNACIONAL)))
        }
    }

    Text(text = annotatedString)
}

    override fun getSubtitle(): String {
        return getString(R.string.AC_ASISTENCIA_DONDE_SUBTITULO)
    }

    /**
     * This screen draws its own toolbar from the layout, whose title is set in onViewCreated.
     */
    override fun showsBaseToolbar(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }
}
