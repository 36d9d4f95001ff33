/*
 * Response that wraps the list of cancellation reasons with status and error details. Only
 * ResponseList and Message are declared non-null; the name, source and table strings may be null.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * StatusCode and ErrorId are plain Ints, so a key missing from the JSON reads as 0.
 */
data class ReasonsCancelationResponse(
  @Expose
  @SerializedName("ResponseList")
  val responseList: List<ReasonsCancelation>,
  @Expose
  @SerializedName("StatusCode")
  val statusCode: Int,
  @Expose
  @SerializedName("ApplicationName")
  val applicationName: String?,
  @Expose
  @SerializedName("ErrorId")
  val errorId: Int,
  @Expose
  @SerializedName("ApplicationStatusCodeSource")
  val applicationStatusCodeSource: String?,
  @Expose
  @SerializedName("ApplicationEventTableName")
  val applicationEventTableName: String?,
  @Expose
  @SerializedName("Message")
  val message: String
)
