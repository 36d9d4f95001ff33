/*
 * Pairs a PaymentRequieredInfo field definition with the user's value and implements B for
 * editing; input type, options and placeholder all derive from paymentRequieredInfo. name and
 * value carry the Gson keys "Name" and "Value", while paymentRequieredInfo is marked to be neither
 * serialized nor deserialized.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.zenneto.zenneto.reimbursementOLD.model.requeriments.PaymentRequieredInfo
import com.zenneto.telemedsdk.utils.B
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentInfo (
    @Expose(serialize = false, deserialize = false)
    val paymentRequieredInfo: PaymentRequieredInfo?,
    @SerializedName("Name") @Expose
    var name: String,
    @SerializedName("Value") @Expose
    var value: String?
) :Serializable, B {

    /**
     * Shown text for value; set only by setInputableValue.
     */
    var valueDescription: String? = null
    // region interface B
    override fun isEditable(): Boolean {
        return true
    }

    override fun isInputRequired(): Boolean {
        return true
    }

    override fun getInputType(): B.a {
        // valueType is matched case-insensitively: cbu, cuitar and int give AC_NUMBER, date
        // AC_DATE_TIME, array AC_OPTIONS, and email or anything else AC_TEXT, as does a missing
        // paymentRequieredInfo.
        if (paymentRequieredInfo != null) {
            if (paymentRequieredInfo.valueType.equals("cbu", true)) {
                return B.a.AC_NUMBER
            } else if (paymentRequieredInfo.valueType.equals("cuitar", true)) {
                return B.a.AC_NUMBER
            } else if (paymentRequieredInfo.valueType.equals("date", true)) {
                return B.a.AC_DATE_TIME
            } else if (paymentRequieredInfo.valueType.equals("email", true)) {
                return B.a.AC_TEXT
            } else if (paymentRequieredInfo.valueType.equals("int", true)) {
                return B.a.AC_NUMBER
            } else if (paymentRequieredInfo.valueType.equals("array", true)) {
                return B.a.AC_OPTIONS
            } else {
                return B.a.AC_TEXT
            }
        }
        return B.a.AC_TEXT;
    }

    override fun getInputableValue(): String? {
        return value
    }

    /**
     * Built once by getOptions and reused; stays null until then.
     */
    private var options: LinkedHashMap<String, String>? = null
    override fun getOptions(): LinkedHashMap<String, String>? {

        var values = paymentRequieredInfo?.values
        if (values != null) {
            // Each key of values maps to itself, kept in key iteration order.
            if (options == null) {
                options = LinkedHashMap<String, String>()
                for (key in values.keys) {
                    options!![key] = key
                }
            }
        }
        return options
    }

    override fun getRCPlaceholder(): String {
        return paymentRequieredInfo?.description ?: ""
    }

    override fun setInputableValue(value: String?) {
        this.value = value
        this.valueDescription = value
        // The lookup needs options already built by getOptions; a value missing from it leaves
        // valueDescription null.
        if (value != null) {
            if (options != null) {
                if (paymentRequieredInfo?.valueType.equals("array", true)) {
                    valueDescription = options!![value]
                }
            }
        }
    }
    // end region interface B
}
