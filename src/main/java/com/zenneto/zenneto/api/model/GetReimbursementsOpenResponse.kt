/*
 * Response carrying one integer under ResponseScalar. The status code and message are forwarded to
 * ApiResponse instead of being kept as fields here.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetReimbursementsOpenResponse (
    @Expose
    @SerializedName("ResponseScalar")
    val responseScalar: Int,
    statusCode: Int,
    Message: String
) : ApiResponse(statusCode, Message)
