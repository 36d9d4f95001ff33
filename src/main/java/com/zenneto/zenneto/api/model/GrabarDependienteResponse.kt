package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * The property name ResponseEntity has no SerializedName, so it must match the JSON key exactly.
 */
class GrabarDependienteResponse(val ResponseEntity: Dependiente, statusCode:Int, Message:String)
    : ApiResponse( statusCode, Message)
