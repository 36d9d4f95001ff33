/*
 * Request parameters that send a Long reimbursement id as "ReimbursementId", capitalised unlike
 * the "reimbursementId" key of LeerReintegroDetailParams.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerUpdateReintegrosParams(
    @Expose
    @SerializedName("ReimbursementId") val reimbursementId:Long,
    ctx:Context
) : ParametersWithSourceData(ctx)
