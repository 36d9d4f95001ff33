/*
 * Wraps the nullable result of saving a beneficiary relation, and its default status and message
 * let callers build it from the entity alone.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

class GrabarRelacionBeneficiarioResponse(
        val ResponseEntity: GrabarRelacionBeneficiarioResponseEntity?,
        statusCode:Int = 0,
        Message:String = "") : ApiResponse(statusCode,Message)
