/*
 * One payment field that the shared Inputable form code can render and fill in. getInputType maps
 * the Type tag to an input kind, and getOptions lazily turns Items into an id-to-label map.
 * setInputableValue stores the raw value and resolves a label into valueDescription. That lookup
 * reads the cached map, so getOptions must run first for a choice field to get its label instead
 * of the raw id.
 */
package com.zenneto.zenneto.reimbursement.model.update

import com.zenneto.zenneto.reimbursement.model.requeriments.PaymentRequieredInfo
import com.zenneto.telemedsdk.utils.Inputable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdateBankAccountPaymentInfo : Serializable , Inputable{

    @Expose@SerializedName("FieldName")     var fieldName : String = ""
    @Expose@SerializedName("Description")   var description : String? = ""
    @Expose@SerializedName("Type")          var type : String? = ""
    @Expose@SerializedName("Value")         var value : String? = ""
    @Expose@SerializedName("Items")         var items : List<UpdateBankAccountPaymentInfoOptions>? = null

    /**
     * Built on the first getOptions call and reused afterwards, so later changes to items do not
     * show up in it.
     */
    private var cachedOptions : LinkedHashMap<String, String>? = null
    var valueDescription: String? = null

    /**
     * A null type falls back to text input; the matching ignores case, so "CBU" and "cbu" both
     * give AC_NUMBER.
     */
    override fun getInputType(): Inputable.InputType {
        var tp = type?: return Inputable.InputType.AC_TEXT

        if (tp.equals(PaymentRequieredInfo.TYPE_CBU, true)) return Inputable.InputType.AC_NUMBER
        else if (tp.equals(PaymentRequieredInfo.TYPE_CUITAR, true)) return Inputable.InputType.AC_NUMBER
        else if (tp.equals(PaymentRequieredInfo.TYPE_DATE, true)) return Inputable.InputType.AC_DATE_TIME
        else if (tp.equals(PaymentRequieredInfo.TYPE_EMAIL, true)) return Inputable.InputType.AC_TEXT
        else if (tp.equals(PaymentRequieredInfo.TYPE_INT, true)) return Inputable.InputType.AC_NUMBER
        else if (tp.equals(PaymentRequieredInfo.TYPE_COMBO, true)) return Inputable.InputType.AC_OPTIONS
        else return Inputable.InputType.AC_TEXT
    }

    override fun getInputableValue(): String? {
        return value
    }

    override fun setInputableValue(newValue: String?) {
        value = newValue
        var tmp : String? = newValue
        // Example: for type "array" with cached options {"1" to "Savings"}, setting "1" stores
        // value "1" and valueDescription "Savings"; an id missing from the map gives a null
        // description.
        if (tmp != null && cachedOptions != null &&
                type.equals(PaymentRequieredInfo.TYPE_COMBO, true))
            tmp = cachedOptions!![tmp]
        valueDescription = tmp
    }

    override fun getOptions(): LinkedHashMap<String, String>? {
        if (items != null) {
            if (cachedOptions == null) {
                cachedOptions = LinkedHashMap()
                for (opt in items!!) {
                    cachedOptions!![opt.id] = opt.value
                }
            }
            return cachedOptions
        }
        return null
    }

    override fun getRCPlaceholder(): String {
        return description ?: ""
    }

    override fun isEditable(): Boolean {
        return true
    }

    override fun isInputRequired(): Boolean {
        return true
    }

}
