package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * Wraps the search entity; ResponseEntity is non-null in Kotlin, so its absence is not signalled.
 */
class BuscarBeneficiarioResponse(val ResponseEntity: BuscarBeneficiarioResponseEntity,
                                 code: Int, message: String
):ApiResponse(code,message)
