/*
 * Sign-in response wrapping a nullable GetLoginResponseEntity. The status code and message go to
 * ApiResponse and default to 0 and an empty string.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLoginResponse(
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: GetLoginResponseEntity?,

    statusCode: Int = 0,
    Message: String = ""
) : ApiResponse(statusCode, Message)
