/*
 * Beneficiary search reply. Its ResponseEntity is declared non-null in Kotlin and sits beside the
 * code and message passed to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class BuscarBeneficiarioResponse(@SerializedName("ResponseEntity") val responseEntity: BuscarBeneficiarioResponseEntity,
                                 code: Int, message: String
):ApiResponse(code,message)
