/*
 * Reply that lists cases grouped per customer under ResponseList. The list is nullable, so callers
 * must check for null before iterating it.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarTodosLosCasosResponse(
        @Expose @SerializedName("ResponseList") val responseList: List<CasosPasajeros>?,
        code: Int,
        message: String)
    : ApiResponse(code, message)
