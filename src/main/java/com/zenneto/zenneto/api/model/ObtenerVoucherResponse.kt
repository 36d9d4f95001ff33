/*
 * Voucher response. Every constructor argument has a default, so it can be built empty, and
 * responseEntity may be null.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class ObtenerVoucherResponse(
        @SerializedName("ResponseEntity") val responseEntity: ObtenerVoucherBody? = null,
        statusCode: Int = 0,
        Message: String = "")
    : ApiResponse(statusCode, Message)
