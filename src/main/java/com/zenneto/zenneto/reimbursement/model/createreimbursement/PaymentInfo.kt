/*
 * Wraps one deposit field as an editable Inputable entry: only the Name/Value pair carries
 * serialization names, while the attached PaymentRequieredInfo drives the input type, placeholder
 * and option list. Setting a value also refreshes valueDescription, which is looked up in the
 * cached options map for array fields once getOptions has built that map.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.zenneto.zenneto.reimbursement.model.requeriments.PaymentRequieredInfo
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.Inputable.InputType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentInfo(
  @Expose(serialize = false, deserialize = false)
  val paymentRequieredInfo: PaymentRequieredInfo?,

  @Expose
  @SerializedName(value = "Name", alternate = ["name"])
  var name: String,

  @Expose
  @SerializedName(value = "Value", alternate = ["value"])
  var value: String?
) : Serializable, Inputable {

  /**
   * Text to display for the value; it equals value except for array fields whose option map has
   * already been built.
   */
  var valueDescription: String? = null

  /**
   * Runs before optionsMap's initializer, so the constructor value is copied into valueDescription
   * unchanged.
   */
  init {
    setInputableValue(value)
  }

  override fun getInputType(): InputType {
    // Without requirement metadata every field falls back to free text; valueType is matched
    // ignoring case, so "CBU" also yields a number input.
    paymentRequieredInfo ?: return InputType.AC_TEXT

    return when {
      paymentRequieredInfo.valueType.equals("cbu", ignoreCase = true) -> InputType.AC_NUMBER
      paymentRequieredInfo.valueType.equals("cuitar", ignoreCase = true) -> InputType.AC_NUMBER
      paymentRequieredInfo.valueType.equals("date", ignoreCase = true) -> InputType.AC_DATE_TIME
      paymentRequieredInfo.valueType.equals("email", ignoreCase = true) -> InputType.AC_TEXT
      paymentRequieredInfo.valueType.equals("int", ignoreCase = true) -> InputType.AC_NUMBER
      paymentRequieredInfo.valueType.equals("array", ignoreCase = true) -> InputType.AC_OPTIONS
      else -> InputType.AC_TEXT
    }
  }

  override final fun getInputableValue() = value

  override final fun setInputableValue(inputableValue: String?) {
    value = inputableValue
    valueDescription = inputableValue

    if (inputableValue != null && optionsMap != null) {
      if (paymentRequieredInfo?.valueType.equals("array", ignoreCase = true)) {
        valueDescription = optionsMap!![inputableValue]
      }
    }
  }

  override fun getRCPlaceholder(): String {
    return paymentRequieredInfo?.description ?: ""
  }

  override fun isInputRequired(): Boolean {
    return true
  }

  override fun isEditable(): Boolean {
    return true
  }

  override fun getOptions(): LinkedHashMap<String, String>? {
    // Returns null when either the metadata or its values map is missing; after this line the
    // metadata is smart-cast to non-null.
    paymentRequieredInfo?.values ?: return null

    return if (optionsMap != null) {
      optionsMap
    } else {
      val optionsMap = LinkedHashMap<String, String>()
      for (entry in paymentRequieredInfo.values!!.entries) {

        // Each key maps to itself, so keys 1 and 2 give {"1":"1","2":"2"}; the result is cached
        // and never rebuilt.
        optionsMap.put(entry.key.toString(), entry.key.toString())
      }

      this.optionsMap = optionsMap
      return optionsMap
    }
  }

  private var optionsMap: LinkedHashMap<String, String>? = null
}
