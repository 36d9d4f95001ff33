/*
 * Request body carrying a single turn token under the JSON key TurnToken.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetDoctorTurnToken(
    @SerializedName("TurnToken")
    @Expose
    val turnToken: String
)
