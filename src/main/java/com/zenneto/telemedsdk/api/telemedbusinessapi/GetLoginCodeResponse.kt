/*
 * Reads the reply to a login code request.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 * The type passed to ResponseTelemed comes from responseEntity rather than a parameter, and detail
 * is never forwarded.
 */
class GetLoginCodeResponse(
    @SerializedName("ResponseEntity") val responseEntity: ResponseEntity,
    name: String?,
    code: Int,
    info: String?,
    detail: String?,
    extra: String?,
    status: Int,
    message: String?
) : ResponseTelemed(responseEntity.type, name, code, status, info, extra, message)
