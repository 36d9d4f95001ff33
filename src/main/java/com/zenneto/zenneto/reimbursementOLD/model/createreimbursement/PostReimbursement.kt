/*
 * Holds a reimbursement request and serializes it to JSON under the @SerializedName keys; the
 * three lists start empty, and the two nullable fields start null.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostReimbursement {
    @Expose
    @SerializedName("BaseRequirements")
    var baseRequirements: BaseRequirements? = null

    @Expose
    @SerializedName("IdPaymentInfo")
    var idPaymentInfo: Int? = null

    @Expose
    @SerializedName("DepositInfo")
    var depositInfo: MutableList<PaymentInfo> = mutableListOf()

    @Expose
    @SerializedName("Documents")
    var documents: MutableList<DocumentBody> = mutableListOf()

    @Expose
    @SerializedName("Spendings")
    var spendings: MutableList<SpendingBody> = mutableListOf()

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
