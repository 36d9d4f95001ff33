/*
 * Reads back the saved Dependiente from "ResponseEntity", while the status code and message go to
 * ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class GrabarDependienteResponse(@SerializedName("ResponseEntity") val responseEntity: Dependiente, statusCode:Int, Message:String)
    : ApiResponse( statusCode, Message)
