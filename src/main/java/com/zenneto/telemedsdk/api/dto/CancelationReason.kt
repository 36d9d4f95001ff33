/*
 * JSON model pairing a required ReasonCode with a Response that may be null.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelationReason(
    @SerializedName("ReasonCode")
    @Expose
    val reasonCode: String,
    @SerializedName("Response")
    @Expose
    val response: String?
)
