/*
 * Request filter that names a user by token under the TelemedUserToken key.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterTelemedUser(
    @SerializedName("TelemedUserToken")
    @Expose
    val telemedUserToken: String
)
