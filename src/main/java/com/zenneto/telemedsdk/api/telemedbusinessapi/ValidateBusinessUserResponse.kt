package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 *  Retorno
 */

class ValidateBusinessUserResponse (
        @SerializedName("ResponseEntity") val responseEntity: BusinessUser,
        statusCode: Int,
        extra1: String?,
        errorId: Int,
        extra2: String?,
        extra3: String?,
        message: String
) : ResponseTelemed(
        statusCode = statusCode,
        errorId = errorId,
        message = message
)
