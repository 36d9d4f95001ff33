/*
 * Reads the waiting lines returned for a business request.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 * The list is nullable; all seven status fields are forwarded to ResponseTelemed.
 */
class GetWaitingLinesResponse(
    @SerializedName("ResponseList") val responseList: List<WaitingLine>?,
    type: String?,
    code: Int,
    name: String?,
    status: Int,
    info: String?,
    extra: String?,
    Message: String
) : ResponseTelemed(
    type,
    name,
    code,
    status,
    info,
    extra,
    Message
)
