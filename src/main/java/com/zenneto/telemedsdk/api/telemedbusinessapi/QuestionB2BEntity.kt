/*
 * Question record from the B2B API. Only Code is non-null in Kotlin; Title, SubTitle, Question and
 * Response may all be null.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionB2BEntity(
  @Expose
  @SerializedName("Code")
  val code: String,
  @Expose
  @SerializedName("Title")
  val title: String?,
  @Expose
  @SerializedName("SubTitle")
  val subTitle: String?,
  @Expose
  @SerializedName("Question")
  val question: String?,
  @Expose
  @SerializedName("Response")
  val response: String?
)
