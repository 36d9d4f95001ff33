/*
 * Combines a country-code dropdown and a local-number field into one phone entry view. The
 * constructor inflates the layout, applies styled attributes to both fields and attaches a country
 * adapter. Outside layout preview, it also fills that adapter from ACCountry.getAllCountriesAsync.
 * Picking a country writes "+code" into the code field and moves focus to the number field.
 * Callers read CodigoPais, TelefonoLocal or telefonoCompleto, and load values through setTelefono
 * or setPhoneParts, while validity, error, enabled, editable and required state are forwarded to
 * both child fields.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ViewInputTelefonoBinding
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.TelemedStyleable

class InputTelefono(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Set only at the start of init; the binding getter throws if it is read before that inflate
     * call, so every use of binding must come after it.
     */
    private var _binding: ViewInputTelefonoBinding? = null
    private val binding: ViewInputTelefonoBinding
        get() = _binding!!
    /**
     * First created in init when it is set on the country field, after inflation; later async
     * loads replace its items instead of building a new adapter.
     */
    private val adapterPaises by lazy { createCountryAdapter(context) }

    init {
        _binding = ViewInputTelefonoBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
                context?.theme?.obtainStyledAttributes(attrs, TelemedStyleable.InputField, 0, 0)

        // A missing attribute falls back to 0, false, or true for editable; a style of 0 is not
        // applied.
        val labelId = typedArray?.getResourceId(TelemedStyleable.InputField_label, 0) ?: 0
        val styleId = typedArray?.getResourceId(TelemedStyleable.InputField_labelStyle, 0) ?: 0
        val textStyleId = typedArray?.getResourceId(TelemedStyleable.InputField_textStyle, 0) ?: 0
        val placeholderId =
                typedArray?.getResourceId(TelemedStyleable.InputField_hint, 0) ?: 0
        val errorStyleId =
                typedArray?.getResourceId(TelemedStyleable.InputField_errorStyle, 0) ?: 0

        val required =
                typedArray?.getBoolean(TelemedStyleable.InputField_required, false) ?: false

        val editable =
                typedArray?.getBoolean(TelemedStyleable.InputField_editable, true) ?: true

        setRequired(required)
        setEditable(editable)
        if (textStyleId != 0) {
            binding.telephoneInput.setTextAppearance(textStyleId)
            binding.countryInput.setTextAppearance(textStyleId)
        }
        if (styleId != 0) {
            binding.telephoneContainer.setHintTextAppearance(styleId)
            binding.countryContainer.setHintTextAppearance(styleId)
        }
        if (errorStyleId != 0) {
            binding.telephoneContainer.setErrorTextAppearance(errorStyleId)
            binding.countryContainer.setErrorTextAppearance(errorStyleId)
        }
        binding.telephoneInput.applyHintByResource(placeholderId)
        binding.countryInput.applyHintByResource(placeholderId)
        binding.countryInput.setAdapter(adapterPaises)

        // i is the clicked row of the adapter; the chosen country fills the code field and focus
        // jumps to the number so typing can continue.
        binding.countryInput.setOnItemClickListener { _, _, i, _ ->
            setCountry(adapterPaises.getItem(i))
            binding.telephoneInput.requestFocus()
        }
        binding.countryInput.setBuscarPorCodigo(true)

        // In layout preview the label resource is shown directly as the container hint, skipping
        // the ConfigCache lookup and the async country load; a label id of 0 leaves the hint
        // untouched.
        if (isInEditMode) {
            if (labelId > 0) {
                binding.telephoneContainer.hint = context.getString(labelId)
                binding.telephoneInput.setHint("")
            }
        } else {

            setPhoneHintResource(labelId)

            // Results arrive in a callback; a null or empty list shows a toast but is still passed
            // to replaceItems, so the dropdown reflects whatever came back.
            ACCountry.getAllCountriesAsync(context) { paises ->
                if (paises.isNullOrEmpty()) {
                    Toast.makeText(
                            context,
                            ConfigCache.getString2(context, "AC_REQUEST_FAILED_TOAST_MESSAGE"),
                            Toast.LENGTH_LONG
                    ).show()
                }
                adapterPaises.replaceItems(paises)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only on a size change is the dropdown widened to span both fields, e.g. a 120 px code
        // field next to a 480 px number field gives a 600 px list.
        if (changed) {
            binding.countryInput.dropDownWidth = binding.countryInput.width + binding.telephoneInput.width
        }
    }

    /**
     * A country picked from the list counts, and so does any text containing "+" followed by
     * digits, so a typed "+54" is valid without a selection; containsMatchIn also accepts text
     * such as "x+1".
     */
    private val isValid: Boolean
        get() {
            return binding.countryInput.getCountry() != null ||
                    Regex("[+]\\d+").containsMatchIn(binding.countryInput.text)
        }

    val CodigoPais: String
        get() = binding.countryInput.text.toString()

    val TelefonoLocal: String
        get() = binding.telephoneInput.text.toString()

    /**
     * Joins the raw code-field text, including its "+", with the local number through
     * MyUtils.armarTelefono.
     */
    val telefonoCompleto: String
        get() = MyUtils.armarTelefono(CodigoPais, TelefonoLocal)

    /**
     * The resource's entry name, not its text, is the key passed to ConfigCache.getString2; an id
     * of 0 is ignored, as in setPhoneHintResource.
     */
    fun setLabelResource(resourceId: Int) {
        if (resourceId != 0)
            setLabelHint(context.resources.getResourceEntryName(resourceId))
    }

    private fun setLabelHint(value: String?) {
        if (!value.isNullOrEmpty()) {
            binding.countryContainer.hint = ConfigCache.getString2(context, value)
            binding.countryInput.setHint("")
        }
    }

    fun setPhoneHintResource(resourceId: Int) {
        if (resourceId != 0)
            setPhoneHint(context.resources.getResourceEntryName(resourceId))
    }

    /**
     * The number field's own hint is emptied so the text comes from the container alone.
     */
    private fun setPhoneHint(value: String?) {
        if (!value.isNullOrEmpty()) {
            binding.telephoneContainer.hint = ConfigCache.getString2(context, value)
            binding.telephoneInput.setHint("")
        }
    }

    /**
     * Keeps the selected country on the field and mirrors it as text: a PhoneCode of 54 gives
     * "+54", and null clears the text.
     */
    fun setCountry(pais: ACCountry?) {
        binding.countryInput.setCountry(pais)
        binding.countryInput.setText(if (pais != null) "+${pais.PhoneCode}" else null)
    }

    /**
     * Both parts blank resets the view. The country is resolved in an async callback, so the local
     * number below is set first and the code field may fill in later; when no loaded country has
     * the code, setCountry(null) empties the code field, e.g. "+999" with no match.
     */
    fun setPhoneParts(text: String?, telefonoLocal: String?) {
        if (text.isNullOrBlank() && telefonoLocal.isNullOrBlank()) {
            clear()
            return
        }
        var cod = text
        // The code is compared without its "+", so "+54" becomes "54" to match PhoneCode.
        if (text?.startsWith("+") == true) cod = text.substring(1)
        // Selecciona el país cuyo código telefónico coincide
        ACCountry.getAllCountriesAsync(context) { paises ->
            setCountry(paises?.firstOrNull { "${it.PhoneCode}" == cod })
        }
        // Dashes are removed, so "555-1234" is stored as "5551234".
        binding.telephoneInput.setValue(telefonoLocal?.replace("-", ""))
        invalidate()
        requestLayout()
    }

    fun setTelefono(tel: String?) {
        if (tel.isNullOrBlank())
            clear()
        else
            setPhoneParts(MyUtils.telefonoObtenerPais(tel), MyUtils.telefonoObtenerTelefonoLocal(tel))
    }

    fun isComplete(): Boolean = isValid && binding.telephoneInput.text.isNotEmpty()
    fun clear() {
        binding.countryInput.reset()
        binding.telephoneInput.setValue("")
        invalidate()
    }

    /**
     * A null msg clears both; otherwise the code field shows it only while invalid, and the number
     * field only while its isReady reports true.
     */
    fun setError(msg: String?) {
        binding.countryInput.setError(if (isValid) null else msg)
        binding.telephoneInput.setError(if (binding.telephoneInput.isReady) msg else null)
    }
    fun setEditable(editable: Boolean) {
        binding.countryInput.setEditable(editable)
        binding.telephoneInput.setEditable(editable)
    }

    /**
     * Disabling also makes the country field non-editable, while the number field is only
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.binding.countryInput.isEnabled = enabled
        binding.countryInput.setEditable(enabled)
        this.binding.telephoneInput.isEnabled = enabled
    }

    fun setRequired(required: Boolean) {
        this.binding.countryInput.setRequired(required)
        this.binding.telephoneInput.setRequired(required)
    }

    fun setImeOption(imeOption: Int) {
        this.binding.telephoneInput.setImeOptions(imeOption)
    }


    private fun createCountryAdapter(context: Context) =
            InputCountry.CountryAdapter(context, showPhoneCode = true)
}
