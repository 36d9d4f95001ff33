/*
 * Reads the list of business users returned for a beneficiaries request.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 * Only code, status and Message reach ResponseTelemed, as statusCode, errorId and message; type,
 * name and info are accepted and dropped.
 */
class GetBeneficiariesResponse(
    @SerializedName("ResponseList") val responseList: List<BusinessUser>,
    code: Int,
    type: String?,
    status: Int,
    name: String?,
    info: String?,
    Message: String
) : ResponseTelemed(statusCode = code, errorId = status, message = Message)
