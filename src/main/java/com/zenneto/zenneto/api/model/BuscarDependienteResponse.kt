/*
 * Reply to a dependent lookup. ResponseEntity is a nullable Dependiente beside the code and
 * message passed to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarDependienteResponse(
    @Expose @SerializedName("ResponseEntity") val responseEntity: Dependiente?,
    code: Int,
    message: String
) : ApiResponse(code,message) {
}
