/*
 * Request parameters that send the Long reimbursement id under the lowercase key
 * "reimbursementId", with the Context passed to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerReintegroDetailParams(
        @Expose
        @SerializedName("reimbursementId")
        val reimbursementId:Long,
        ctx: Context)
    : ParametersWithSourceData(ctx)
