package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * Every argument has a default, so ValidateVoucherResponse() builds an empty response with status
 * 0.
 */
class ValidateVoucherResponse(val ResponseEntity: Coverage? = null,
                              statusCode: Int = 0, Message: String = ""):ApiResponse(statusCode, Message)
