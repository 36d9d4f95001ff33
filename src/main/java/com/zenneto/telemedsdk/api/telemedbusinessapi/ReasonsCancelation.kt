/*
 * One cancellation reason: a required DataCode, optional Legend and PlaceHolder texts, and a
 * ShowInput flag. As a data class, two entries with equal fields compare equal.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReasonsCancelation (
  @Expose
  @SerializedName("DataCode")
  val dataCode: String,
  @Expose
  @SerializedName("Legend")
  val legend: String?,
  @Expose
  @SerializedName("ShowInput")
  val showInput: Boolean,
  @Expose
  @SerializedName("PlaceHolder")
  val placeHolder: String?
)
