package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

// The field name doubles as the JSON key, since it has no @SerializedName.
class CreateCaseANRResponse (  val ResponseEntity: CreateCaseANREntity?,
                               statusCode: Int,
                               message: String) : ApiResponse(statusCode, message)
