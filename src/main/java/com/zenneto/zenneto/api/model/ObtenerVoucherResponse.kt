package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * ResponseEntity defaults to null, so a missing body yields no voucher data.
 */
class ObtenerVoucherResponse(
        val ResponseEntity: ObtenerVoucherBody? = null,
        statusCode: Int = 0,
        Message: String = "")
    : ApiResponse(statusCode, Message)
