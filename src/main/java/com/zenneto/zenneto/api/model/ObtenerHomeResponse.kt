package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * No annotation here, so the JSON key is the property name ResponseEntity.
 */
class ObtenerHomeResponse(
        val ResponseEntity: ObtenerHomeBody? = null,
        code: Int = 0, message: String = ""
) : ApiResponse(code, message)
