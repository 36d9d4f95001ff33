package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 *  Retorno
 */
class UpdateWithRequiredFieldsResponse (
        @SerializedName("ResponseEntity") val responseEntity: BusinessUserInfo,
        statusCode: Int,
        errorId: Int,
        message: String
) : ResponseTelemed(
        statusCode = statusCode, errorId = errorId, message = message
)
