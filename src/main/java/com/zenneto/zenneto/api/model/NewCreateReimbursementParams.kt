/*
 * Request body for creating a reimbursement, pairing the required new reimbursement with an
 * optional draft id and express case.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PostReimbursement
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ctx only reaches the superclass constructor and is not a property, so it is not serialized as a
 * field of this class.
 */
class NewCreateReimbursementParams(ctx: Context, @SerializedName("DraftRefundGuid") @Expose val draftRefundGuid: String?,
                                   @Expose @SerializedName("ExpressCase") val expressCase: CaseANR?, @Expose @SerializedName("NewReimbursement") val newReimbursement: PostReimbursement)
    : ParametersWithSourceData(ctx) {
}
