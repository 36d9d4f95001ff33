/*
 * Reads the business plan returned by the server, together with the common response status.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Like the other responses, it forwards only code, status and Message to ResponseTelemed and
 * ignores type, name and info.
 */
class GetBusinessResponse(
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: BusinessPlan,
    code: Int,
    type: String?,
    status: Int,
    name: String?,
    info: String?,
    Message: String
) : ResponseTelemed(statusCode = code, errorId = status, message = Message)
