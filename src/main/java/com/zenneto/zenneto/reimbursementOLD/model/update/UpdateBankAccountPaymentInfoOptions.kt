/*
 * Gson-mapped choice for an array field; getOptions uses Id as the map key and Value as the mapped
 * text.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankAccountPaymentInfoOptions {
    @SerializedName("Id")
    @Expose
    var id: String = ""
    @SerializedName("Value")
    @Expose
    var value: String = ""
}
