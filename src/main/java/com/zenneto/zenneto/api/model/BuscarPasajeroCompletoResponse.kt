/*
 * Reply carrying a full passenger record in a nullable ResponseEntity, beside the code and message
 * passed up to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarPasajeroCompletoResponse (
    @Expose @SerializedName("ResponseEntity") val responseEntity: PasajeroCompleto?,
    code: Int,
    message: String
) : ApiResponse(code,message) {
}
