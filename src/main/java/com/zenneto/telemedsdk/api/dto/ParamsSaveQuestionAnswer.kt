/*
 * Answer payload, nested under Question in ParamsSaveQuestion.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsSaveQuestionAnswer(
    @SerializedName("\$type") val type: String = "Telemed.Dto.DTOUserQuestion, Telemed.Dto",
    @Expose
    @SerializedName("Code")
    val code: String,
    @Expose
    @SerializedName("Response")
    val response: String
)
