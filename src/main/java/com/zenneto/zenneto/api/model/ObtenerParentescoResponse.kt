package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * ObtenerParentesco JSON Response
 */
class ObtenerParentescoResponse(@SerializedName("ResponseList") val responseList: List<Parentesco>,
                                statusCode: Int,
                                Message: String)
    : ApiResponse(statusCode, Message)
