/*
 * Single-case reply carrying a MyCaseGems in ResponseEntity, with code and message going to
 * ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class BuscarUnCasoResponse (
        @SerializedName("ResponseEntity") val responseEntity: MyCaseGems,
        code: Int,
        message: String
) : ApiResponse(code, message)
