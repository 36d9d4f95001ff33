package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

class BuscarUnCasoResponse (
        val ResponseEntity: MyCaseGems,
        code: Int,
        message: String
) : ApiResponse(code, message)
