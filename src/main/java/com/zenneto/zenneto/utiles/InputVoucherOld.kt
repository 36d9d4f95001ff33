/*
 * Presents a voucher as three fields: a numeric country code, a numeric voucher number and an
 * alphanumeric product code of at most 100 characters. Every text change in any field reports the
 * combined state to readyListener. Focus changes and enabled or required changes redraw trailing
 * icons through updateIcons. The value property joins the three texts with spaces and, when set,
 * splits a string with MyUtils helpers and writes the pieces through setValues. The required flag,
 * set from styled attributes or setRequired, drives both isValid and whether icons are drawn.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ViewInputVoucherBinding
import com.zenneto.telemedsdk.TelemedStyleable
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.ReadyNotifier
import java.util.regex.Pattern

class InputVoucherOld(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), ReadyNotifier {

    /**
     * Receives !isValid() || !isReady() after each text change; it can be assigned directly or
     * through setIsReadyListener.
     */
    var readyListener: ((Boolean) -> Unit)? = null

    private lateinit var binding: ViewInputVoucherBinding
    private var required: Boolean = false
    /**
     * Runs on each insertion: if any inserted character from start to end is outside A-Z, a-z and
     * 0-9, the whole insertion is replaced by an empty string, and returning null keeps it as
     * typed. For example, typing "AB1" is kept but pasting "AB-1" inserts nothing. It must be
     * declared above init, which installs it.
     */
    private val alphanumericFilter = InputFilter { source, start, end, dest, dstart, dend ->

        for (k in start until end) {
            val pattern = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
            val mtch = pattern.matcher(source[k].toString())
            if (!mtch.matches()) {
                return@InputFilter ""
            }
        }
        null
    }

    init {
        binding = ViewInputVoucherBinding.inflate(LayoutInflater.from(context), this, true)

        // The local required shadows the field; setRequired below copies it into the field and
        // draws the first icons.
        val typedArray = context?.theme?.obtainStyledAttributes(attrs, TelemedStyleable.InputField, 0, 0)
        val required = typedArray?.getBoolean(TelemedStyleable.InputField_required, false) ?: false
        val editable = typedArray?.getBoolean(TelemedStyleable.InputField_editable, true) ?: true
        this.setRequired(required)
        this.setEditable(editable)

        // The three watchers share one rule: report readiness on every change, and while focus is
        // anywhere inside this view, strip the changed field's icon.
        binding.inputvoucherCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                readyListener?.invoke(!isValid() || !isReady())
                if (hasFocus()) {
                    binding.inputvoucherCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.inputvoucherVoucher.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                readyListener?.invoke(!isValid() || !isReady())
                if (hasFocus()) {
                    binding.inputvoucherVoucher.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.inputvoucherProduct.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                readyListener?.invoke(!isValid() || !isReady())
                if (hasFocus()) {
                    binding.inputvoucherProduct.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // When required, gaining focus clears this field's icon and losing it redraws all three
        // through updateIcons; when not required, the field's icon is cleared on any focus change.
        binding.inputvoucherCountry.setOnFocusChangeListener { _, hasFocus ->
            if (isValid())
                if (hasFocus) binding.inputvoucherCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                else updateIcons(R.drawable.icon_asterisco_rojo, R.drawable.icon_asterisco_gris)
            else binding.inputvoucherCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        binding.inputvoucherVoucher.setOnFocusChangeListener { _, hasFocus ->
            if (isValid())
                if (hasFocus) binding.inputvoucherVoucher.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                )
                else updateIcons(R.drawable.icon_asterisco_rojo, R.drawable.icon_asterisco_gris)
            else binding.inputvoucherVoucher.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // Filters run in array order, so characters are checked first and the length filter then
        // caps the product code at 100 characters.
        binding.inputvoucherProduct.filters =
                arrayOf(alphanumericFilter, InputFilter.LengthFilter(100))
        binding.inputvoucherProduct.setOnFocusChangeListener { _, hasFocus ->
            if (isValid())
                if (hasFocus) binding.inputvoucherProduct.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                )
                else updateIcons(R.drawable.icon_asterisco_rojo, R.drawable.icon_asterisco_gris)
            else binding.inputvoucherProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        if (isValid() and isEnabled) {
            updateIcons(R.drawable.icon_asterisco_rojo, R.drawable.icon_asterisco_gris)
        }
    }

    /**
     * With required set and the view enabled, each field gets secondary on its right side when
     * filled and primary when empty; otherwise all three icons are removed. Country and voucher
     * count as filled only when their text parses above 0, and the product when its text is
     * non-empty, so "0" or "abc" in the country field shows primary.
     */
    private fun updateIcons(primary: Int, secondary: Int) {
        if (isValid() and isEnabled) {
            val primaryIcon = ContextCompat.getDrawable(
                    context,
                    primary
            )
            val secondaryIcon = ContextCompat.getDrawable(
                    context,
                    secondary
            )
            if (countryCode > 0) {
                binding.inputvoucherCountry.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        secondaryIcon,
                        null
                )
            } else {
                binding.inputvoucherCountry.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        primaryIcon,
                        null
                )
            }
            if (getvoucherCode() > 0) {
                binding.inputvoucherVoucher.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        secondaryIcon,
                        null
                )
            } else {
                binding.inputvoucherVoucher.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        primaryIcon,
                        null
                )
            }
            if (productCode.isNotEmpty()) {
                binding.inputvoucherProduct.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        secondaryIcon,
                        null
                )
            } else {
                binding.inputvoucherProduct.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        primaryIcon,
                        null
                )
            }
        } else {
            binding.inputvoucherCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.inputvoucherVoucher.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.inputvoucherProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * true si falta el código de país, el voucher o el código de producto (cobertura)
     */
    override fun isReady(): Boolean =
        this.countryCode == 0 || this.getvoucherCode() == 0 || this.productCode.isBlank()
    /**
     * Reports only the required flag, not the field contents.
     */
    override fun isValid(): Boolean = required
    /**
     * Empty or non-numeric text, or a number beyond Int range, gives 0, which updateIcons and
     * isReady treat as missing.
     */
    val countryCode: Int
        get() = try {
            this.binding.inputvoucherCountry.text.toString().toInt()
        } catch (e: Exception) {
            0
        }
    val productCode: String
        get() {
            return this.binding.inputvoucherProduct.text.toString()
        }
    var rCInputType: Inputable.InputType
        get() = Inputable.InputType.AC_TEXT
        set(value) {
            // El tipo de entrada es fijo
        }
    /**
     * The getter joins the raw texts with single spaces, e.g. "54 1234 AB1", and empty fields
     * still keep their separators, e.g. " 1234 ". The setter hands the string to MyUtils for the
     * three parts; a voucher part that is not an Int becomes 0, which setValues writes as an empty
     * field.
     */
    var value: String?
        get() {
            val country = this.binding.inputvoucherCountry.text
            val voucher = this.binding.inputvoucherVoucher.text
            val product = this.binding.inputvoucherProduct.text
            return "$country $voucher $product"
        }
        set(value) {
            val code = MyUtils.getVoucherFromVoucher(value)
            val country = MyUtils.getCountryFromVoucher(value)
            val product = MyUtils.getProductCodeFromVoucher(value)
            this.setValues(country, code.toIntOrNull() ?: 0, product)
        }

    /**
     * Same parsing rule as countryCode: empty, non-numeric or overflowing text returns 0.
     */
    fun getvoucherCode(): Int = try {
        this.binding.inputvoucherVoucher.text.toString().toInt()
    } catch (e: Exception) {
        0
    }

    /**
     * Icons are redrawn after the children change state, since updateIcons checks isEnabled and
     * removes them when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.binding.inputvoucherCountry.isEnabled = enabled
        this.binding.inputvoucherVoucher.isEnabled = enabled
        this.binding.inputvoucherProduct.isEnabled = enabled
        this.updateIcons(R.drawable.icon_asterisco_rojo, R.drawable.icon_asterisco_gris)
    }

    override fun setIsReadyListener(listener: (Boolean) -> Unit) {
        readyListener = listener
    }

    /**
     * A country or voucher of 0 or less is written as empty text instead of "0"; each setText
     * fires the matching watcher, so readyListener is called once per field.
     */
    fun setValues(country: Int, voucher: Int, productCode: String?) {
        this.binding.inputvoucherCountry.setText(if (country > 0) country.toString() else null)
        this.binding.inputvoucherVoucher.setText(if (voucher > 0) voucher.toString() else null)
        this.binding.inputvoucherProduct.setText(productCode)
        invalidate()
        requestLayout()
    }

    /**
     * Establece si los datos del voucher son obligatorios o no
     * @param required Si es true los datos son obligatorios; false en caso contrario
     */
    fun setRequired(required: Boolean) {
        // Stored before updateIcons reads it through isValid.
        this.required = required
        updateIcons(R.drawable.icon_asterisco_rojo, R.drawable.icon_asterisco_gris)
    }

    fun setEditable(editable: Boolean) {}


}
