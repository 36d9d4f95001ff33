/*
 * Saved draft of a reimbursement request: owner id, the step it was saved in, the save date, a
 * case string, a draft guid and the full PostReimbursement object. The context goes to
 * ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PostReimbursement
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * savedDate and draftRefundGuid are var, so they can be set after construction, and both default
 * to empty strings. caseANRJson has no default and may be null.
 */
class GetDraftReimbursement(
    ctx: Context,

    @Expose
    @SerializedName("IdCustomer")
    val customerOwnerId: Int,

    @Expose
    @SerializedName("SavedInStep")
    val savedInStep: String,

    @Expose
    @SerializedName("SavedDate")
    var savedDate: String? = "",

    @Expose
    @SerializedName("ANRCase")
    val caseANRJson: String?,

    @Expose
    @SerializedName("DraftRefundGuid")
    var draftRefundGuid: String = "",

    @Expose
    @SerializedName("NewReimbursementRequestDTO")
    val newReimbursement: PostReimbursement

) : ParametersWithSourceData(ctx)
