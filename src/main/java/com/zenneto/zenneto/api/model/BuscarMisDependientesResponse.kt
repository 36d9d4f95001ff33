/*
 * Reply listing dependents under ResponseList. The list is nullable, so an absent list is distinct
 * from an empty one.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarMisDependientesResponse(
    @Expose @SerializedName("ResponseList")  val responseList: List<Dependiente>?,
    code: Int,
    message: String
) : ApiResponse(code,message) {
}
