package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.assist.model.Symptom
import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ObtenerListaDeSintomas JSON Response
 */
class ObtenerListaDeSintomasResponse
/**
 * ObtenerListaDeSintomas JSON Response builder
 * @param responseList List<Symptom>
 * @param statusCode  int
 * @param Message  String
 */
constructor(@field:Expose
            @field:SerializedName("ResponseList")
            val responseList: List<Symptom>, statusCode: Int, Message: String)
    : ApiResponse(statusCode, Message)
