/*
 * Wraps a non-null CaseSummaryResponse read from the ResponseEntity key and passes the status code
 * and message to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearCasoResponse (
        @Expose @SerializedName("ResponseEntity") val responseEntity: CaseSummaryResponse,
        statusCode: Int, message: String
) : ApiResponse(statusCode, message)
