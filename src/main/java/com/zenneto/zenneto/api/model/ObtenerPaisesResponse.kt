package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ObtenerPaises JSON Response
 */
class ObtenerPaisesResponse
/**
 * ObtenerPaises JSON Response builder
 * @param responseList  List<ACCountry>
 * @param statusCode  int
 * @param Message  String
 */
constructor(@field:Expose
            @field:SerializedName("ResponseList")
            val responseList: List<ACCountry>?, statusCode: Int, Message: String)
    : ApiResponse(statusCode, Message)
