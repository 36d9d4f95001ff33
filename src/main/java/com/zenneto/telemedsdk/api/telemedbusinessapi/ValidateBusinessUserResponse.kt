package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 *  Retorno
 */

class ValidateBusinessUserResponse (
        val ResponseEntity: BusinessUser,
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
