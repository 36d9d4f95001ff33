/*
 * Response to a B2B turn request that adds a nullable ResponseScalar to the shared ResponseTelemed
 * fields.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Here status comes before requestId, but in the ResponseTelemed call it comes after, so the
 * arguments are reordered when forwarded.
 */
class RequestTurnB2BResponse(
  @Expose
  @SerializedName("ResponseScalar")
  val responseScalar: String?,
  type: String?,
  status: Int,
  requestId: String?,
  errorId: Int,
  errorText: String?,
  eventId: String?,
  Message: String
) : ResponseTelemed(type, requestId, status, errorId, errorText, eventId, Message)
