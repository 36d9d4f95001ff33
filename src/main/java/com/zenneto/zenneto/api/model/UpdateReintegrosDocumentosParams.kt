/*
 * Request to attach a list of PostReimbursementDocument to a reimbursement. Unlike the
 * bank-account params, the reimbursement id here is a Long, and the context must be non-null.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.reimbursement.model.update.PostReimbursementDocument
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UpdateReintegrosDocumentosParams(
    @Expose
    @SerializedName("ReimbursementId")
    val reimbursementId: Long,
    @Expose
    @SerializedName("Documents")
    val documents: ArrayList<PostReimbursementDocument>,
    ctx: Context): ParametersWithSourceData(ctx)
