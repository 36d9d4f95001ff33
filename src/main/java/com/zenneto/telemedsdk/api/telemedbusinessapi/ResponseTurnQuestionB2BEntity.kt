/*
 * Carries the reply of the LoadQuestions endpoint as Gson maps it: a nullable list of questions
 * plus a status code, error id and message.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseTurnQuestionB2BEntity(
    @Expose @SerializedName("ResponseList") val responseList: List<QuestionB2BEntity>?,
    @Expose @SerializedName("StatusCode") val statusCode: Int = 0,
    @Expose @SerializedName("ErrorId") val errorId: Int = 0,
    @Expose @SerializedName("Message") val message: String? = null
)
