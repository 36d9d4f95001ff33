/*
 * Server reply that adds one nullable ResponseScalar string to the status code and message kept by
 * ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegistrarUsuarioResponse(
    @Expose @SerializedName(value = "ResponseScalar")
    val responseScalar: String?,
    statusCode: Int,
    Message: String
) : ApiResponse(statusCode, Message)
