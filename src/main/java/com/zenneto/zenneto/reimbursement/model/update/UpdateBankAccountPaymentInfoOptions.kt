/*
 * One choice for a choice-type payment field: getOptions uses Id as the stored key and Value as
 * the label shown.
 */
package com.zenneto.zenneto.reimbursement.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankAccountPaymentInfoOptions {

    @Expose@SerializedName("Id")    var id: String = ""
    @Expose@SerializedName("Value") var value: String = ""
}
