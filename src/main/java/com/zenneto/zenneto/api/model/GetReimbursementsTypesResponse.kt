/*
 * Carries the server's list of reimbursement types, which Gson reads from the "ResponseList" key;
 * the status code and message are passed up to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.reimbursement.model.ReimbursementType
import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetReimbursementsTypesResponse(
    @Expose
    @SerializedName("ResponseList")
    val responseList: List<ReimbursementType>,
    statusCode: Int,
    Message: String
) : ApiResponse(statusCode, Message)
