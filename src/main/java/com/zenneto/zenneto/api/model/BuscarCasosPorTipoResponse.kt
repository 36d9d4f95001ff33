/*
 * Reply to a cases-by-type query. Its ResponseEntity is a nullable CasosPasajeros, so callers must
 * check for null before use.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarCasosPorTipoResponse(
    @Expose @SerializedName("ResponseEntity") val responseEntity: CasosPasajeros?,
    code: Int,
    message: String): ApiResponse(code,message) {


}
