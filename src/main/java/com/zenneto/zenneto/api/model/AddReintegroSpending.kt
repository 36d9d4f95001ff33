/*
 * Request body that pairs a reimbursement id with a single spending entry under the keys
 * reimbursementId and spending. The Context is not stored here and goes only to the
 * ParametersWithSourceData constructor.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.reimbursement.model.createreimbursement.SpendingBody
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddReintegroSpending(
    @Expose @SerializedName("reimbursementId") val reimbursementId: Int,
    @Expose @SerializedName("spending") val spendingBody: SpendingBody,
    ctx: Context) : ParametersWithSourceData(ctx) {
}
