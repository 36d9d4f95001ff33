/*
 * Filter sending the requesting user's token under the RequesterUserToken JSON key.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelationReasonFilter(
    @SerializedName("RequesterUserToken")
    @Expose
    val requesterUserToken: String
)
