/*
 * Serializable Gson model for one deposit option: an optional id and description, plus the payment
 * fields that option requires, which start as an empty list.
 */
package com.zenneto.zenneto.reimbursement.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DepositInfo : Serializable {

    @Expose
    @SerializedName("Id")
    var id: Int? = null

    @Expose
    @SerializedName("Description")
    var description: String? = null

    @Expose
    @SerializedName("PaymentRequieredInfo")
    var paymentRequieredInfo: List<PaymentRequieredInfo> = ArrayList()

}
