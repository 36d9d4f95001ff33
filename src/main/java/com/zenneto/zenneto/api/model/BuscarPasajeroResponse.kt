/*
 * Reply to the passenger lookup. ResponseEntity is nullable, so callers must handle a missing
 * customer, while code and message pass to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarPasajeroResponse(
    @Expose @SerializedName("ResponseEntity") val responseEntity: CustomerInfo?,
    code: Int,
    message: String
) : ApiResponse(code, message)
