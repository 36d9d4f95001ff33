/*
 * Gson-mapped payment id with its list of field entries; the list stays null when the JSON omits
 * PaymentInfo.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankAccountPayment{
    @SerializedName("Id")
    @Expose
    var id: Int = 0
    @SerializedName("PaymentInfo")
    @Expose
    var paymentInfo: ArrayList<UpdateBankAccountPaymentInfo>? = null
}
