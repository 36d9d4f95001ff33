/*
 * Reads the terms and conditions body together with the common response status.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 * Arguments go to ResponseTelemed in its own order, which differs from this constructor's
 * parameter order; code and status are not swapped.
 */
class GetUserTermsAndConditionsResponse(
    @SerializedName("ResponseEntity") val responseEntity: GetUserTermsAndConditionsBody,
    type: String?,
    code: Int,
    name: String?,
    info: String?,
    status: Int,
    extra: String?,
    Message: String
) : ResponseTelemed(type, name, code, status, info, extra, Message)
