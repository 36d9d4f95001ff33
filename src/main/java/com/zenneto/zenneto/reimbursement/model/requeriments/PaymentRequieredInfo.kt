/*
 * Gson model describing one payment field that a deposit option needs: its name, description,
 * value type and, for choice fields, a map of values.
 */
package com.zenneto.zenneto.reimbursement.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentRequieredInfo : Serializable{
    @SerializedName("Name")
    @Expose
    var name: String? = null

    @SerializedName("Description")
    @Expose
    var description: String? = null

    /**
     * The initializer runs in the no-argument constructor, so the type stays TYPE_INT unless a
     * value is assigned.
     */
    @SerializedName("ValueType")
    @Expose
    var valueType: String = TYPE_INT

    @SerializedName("Values")
    @Expose
    var values: HashMap<String, String>? = null

    /**
     * Type tags that UpdateBankAccountPaymentInfo.getInputType compares without regard to case;
     * TYPE_COMBO's text is "array".
     */
    companion object {
        const val TYPE_EMAIL = "email"
        const val TYPE_CUITAR = "cuitar"
        const val TYPE_CBU = "cbu"
        const val TYPE_INT = "int"
        const val TYPE_DATE = "date"
        const val TYPE_COMBO = "array"
    }



}
