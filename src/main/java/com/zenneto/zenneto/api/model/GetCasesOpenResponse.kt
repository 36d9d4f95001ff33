/*
 * Response carrying one integer result under ResponseScalar. The status code and message go
 * straight to ApiResponse and are not stored as fields here.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCasesOpenResponse (
    @Expose
    @SerializedName("ResponseScalar")
    val responseScalar: Int,
    statusCode: Int,
    Message: String
) : ApiResponse(statusCode, Message)
