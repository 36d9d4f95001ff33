/*
 * Gson model of the payment part of a bank account update: the payment id and the filled-in
 * fields, which are null until assigned.
 */
package com.zenneto.zenneto.reimbursement.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankAccountPayment {

    @Expose
    @SerializedName("Id")
    var id : Int = 0;

    @Expose
    @SerializedName("PaymentInfo")
    var paymentInfo : ArrayList<UpdateBankAccountPaymentInfo>?=null;

}
