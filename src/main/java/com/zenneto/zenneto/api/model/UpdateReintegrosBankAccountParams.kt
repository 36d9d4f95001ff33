/*
 * Request to set payment info on a reimbursement: the reimbursement and payment-info ids plus a
 * list of PaymentInfo values. Source data comes from a required, non-null context.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UpdateReintegrosBankAccountParams(
    @Expose
    @SerializedName("ReimbursementId")
    val reimbursementId: Int,
    @Expose
    @SerializedName("PaymentInfoId")
    val paymentInfoId: Int,
    @Expose
    @SerializedName("Values")
    val values: ArrayList<PaymentInfo>,
    ctx: Context): ParametersWithSourceData(ctx)
