/*
 * Maps one deposit option with its id, description and the list of fields it requires; Gson keeps
 * the empty-list default only when the key is absent.
 */
package com.zenneto.zenneto.reimbursementOLD.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DepositInfo : Serializable {
    @Expose
    @SerializedName("Description")
    var description: String? = null

    @Expose
    @SerializedName("Id")
    var id: Int? = null

    @Expose
    @SerializedName("PaymentRequieredInfo")
    var paymentRequieredInfo = mutableListOf<PaymentRequieredInfo>()
}
