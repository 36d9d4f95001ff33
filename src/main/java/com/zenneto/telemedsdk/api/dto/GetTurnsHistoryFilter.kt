/*
 * Filter for turn history that sends both a user token and a business user id.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTurnsHistoryFilter(
    @SerializedName("TelemedUserToken")
    @Expose
    val telemedUserToken: String,
    @SerializedName("BusinessUserId")
    @Expose
    val businessUserId: String
)
