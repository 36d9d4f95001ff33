/*
 * Request body for creating a reimbursement, bundling base requirements, the chosen payment info
 * id, deposit fields, documents and spendings under their @SerializedName JSON names.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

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
  var depositInfo: List<PaymentInfo> = ArrayList<PaymentInfo>()

  @Expose
  @SerializedName("Documents")
  var documents: List<DocumentBody> = ArrayList<DocumentBody>()

  @Expose
  @SerializedName("Spendings")
  var spendings: List<SpendingBody> = ArrayList<SpendingBody>()

  fun toJson(): String {
    return Gson().toJson(this)
  }
}
