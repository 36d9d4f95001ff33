/*
 * Request body for saving one question's answer, nesting a turn filter under FilterTurn and the
 * answer under Question.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsSaveQuestion(
    @SerializedName("\$type") val type: String = "System.Collections.Generic.Dictionary`2[[System.String, mscorlib],[System.Object, mscorlib]], mscorlib",
    @Expose
    @SerializedName("FilterTurn")
    val filterTurn: ParamsSaveQuestionTurn,
    @Expose
    @SerializedName("Question")
    val question: ParamsSaveQuestionAnswer
) : ParametersWithSourceData()
