package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 *  Retorno
 */
class UpdateWithRequiredFieldsResponse (
        val ResponseEntity: BusinessUserInfo,
        statusCode: Int,
        errorId: Int,
        message: String
) : ResponseTelemed(
        statusCode = statusCode, errorId = errorId, message = message
)
