package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 * The base type is taken from ResponseEntity.type, not a top-level field; detail is dropped.
 */
class GetLoginCodeResponse(
    val ResponseEntity: ResponseEntity,
    name: String?,
    code: Int,
    info: String?,
    detail: String?,
    extra: String?,
    status: Int,
    message: String?
) : ResponseTelemed(ResponseEntity.type, name, code, status, info, extra, message)
