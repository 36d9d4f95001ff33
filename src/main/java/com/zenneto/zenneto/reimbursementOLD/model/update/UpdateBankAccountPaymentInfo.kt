/*
 * Describes one payment field as an editable input by implementing B. getInputType maps the Type
 * string to a B.a input kind. getOptions lazily turns Items into an id-to-value map.
 * setInputableValue stores the raw value and, for array fields, fills valueDescription from that
 * map. getOptions must run before setInputableValue for the lookup to apply.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

import com.zenneto.telemedsdk.utils.B
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdateBankAccountPaymentInfo: Serializable , B{

    @SerializedName("FieldName")
    @Expose
    var fieldName: String = ""
    @SerializedName("Description")
    @Expose
    var description: String? = ""
    @SerializedName("Type")
    @Expose
    var type: String? = ""
    @SerializedName("Items")
    @Expose
    var items: List<UpdateBankAccountPaymentInfoOptions>? = null
    @SerializedName("Value")
    @Expose
    var value: String? = ""

    var valueDescription: String? = null
    /**
     * Built once by getOptions and then cached, so later changes to items are not reflected in it.
     */
    private var options: LinkedHashMap<String, String>? = null

    override fun isEditable(): Boolean {
        return true
    }

    /**
     * Matching ignores case, so "CBU" gives AC_NUMBER; a null or unrecognised type falls back to
     * AC_TEXT.
     */
    override fun getInputType(): B.a {
        return type?.let {
            when {
                it.equals("cbu", ignoreCase = true) -> return@let B.a.AC_NUMBER
                it.equals("cuitar", ignoreCase = true) -> return@let B.a.AC_NUMBER
                it.equals("date", ignoreCase = true) -> return@let B.a.AC_DATE_TIME
                it.equals("email", ignoreCase = true) -> return@let B.a.AC_TEXT
                it.equals("int", ignoreCase = true) -> return@let B.a.AC_NUMBER
                it.equals("array", ignoreCase = true) -> return@let B.a.AC_OPTIONS
                else -> return@let B.a.AC_TEXT
            }
        } ?: B.a.AC_TEXT
    }

    override fun getInputableValue(): String? {
        return value
    }

    override fun getRCPlaceholder(): String {
        return description?:""
    }

    override fun isInputRequired(): Boolean {
        return true
    }

    override fun setInputableValue(value: String?) {
        this.value =  value
        // options is null until getOptions has run, so before that an array field's description is
        // just the raw id. An id missing from the map yields a null description.
        if (value != null && options != null && type.equals("array", ignoreCase = true)) {
            valueDescription = options!![value]
        } else {
            valueDescription = value
        }
    }

    override fun getOptions(): LinkedHashMap<String, String>? {
        if (items != null) {
            if (options == null) {
                options = LinkedHashMap()
                for (paymentInfoOptions in items!!) {
                    options!![paymentInfoOptions.id] = paymentInfoOptions.value
                }
            }
            return options
        }
        return null
    }
}
