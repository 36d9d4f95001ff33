/*
 * Response wrapper for the home request.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing ResponseEntity leaves responseEntity null.
 */
class ObtenerHomeResponse(
        @SerializedName("ResponseEntity") val responseEntity: ObtenerHomeBody? = null,
        code: Int = 0, message: String = ""
) : ApiResponse(code, message)
