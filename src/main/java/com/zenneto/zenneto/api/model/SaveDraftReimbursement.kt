/*
 * Reimbursement draft sent to the server: the new reimbursement itself, the owning customer id,
 * the step it was saved in, and a separate JSON string under CaseANRJson.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PostReimbursement
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * draftRefundGuid is the only nullable field; the Context goes to ParametersWithSourceData.
 */
class SaveDraftReimbursement(
    ctx: Context,
    @Expose @SerializedName(value = "DraftRefundGuid")
    val draftRefundGuid: String?,
    @Expose @SerializedName(value = "IdCustomerOwner")
    val customerOwnerId: Int,
    @Expose @SerializedName(value = "SavedInStep")
    val savedInStep: String,
    @Expose @SerializedName(value = "CaseANRJson")
    val caseANRJson: String,
    @Expose @SerializedName(value = "NewReimbursement")
    val newReimbursement: PostReimbursement
) : ParametersWithSourceData(ctx)
