/*
 * Reads the ResponseEntity JSON object as a map from string keys to booleans and forwards the
 * status code and message to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class CrearCasoDocumentsResponse (
        @Expose @SerializedName("ResponseEntity") val responseEntity: HashMap<String, Boolean>,
        statusCode: Int, message: String
) : ApiResponse(statusCode, message)
