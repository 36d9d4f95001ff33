/*
 * Wraps a nullable list of those destinations read from ResponseList; code and Message go only to
 * ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DestinosCapitaResponse(
    @Expose
    @SerializedName("ResponseList")
    val responseList: List<DestinoCapitaResponse>?, code: Int, Message: String
) : ApiResponse(code, Message)
