/*
 * ApiResponse with an optional Coverage. Its defaults let it be built with no arguments, and only
 * responseEntity lacks @Expose.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class ValidateVoucherResponse(@SerializedName("ResponseEntity") val responseEntity: Coverage? = null,
                              statusCode: Int = 0, Message: String = ""):ApiResponse(statusCode, Message)
