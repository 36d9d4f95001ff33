/*
 * Request body for an ongoing waiting-line call that identifies the customer and the case. EMPRESA
 * defaults to TelemedHelper.appName when it is omitted, and the other four fields must be
 * supplied.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OngoingWaitingLineParams(
  @Expose
  @SerializedName("EMPRESA")
  val empresa: String = TelemedHelper.appName,
  @Expose
  @SerializedName("BUSINESSPLAN")
  val businessPlan: String,
  @Expose
  @SerializedName("IdCustomer")
  val customerId: Int,
  @Expose
  @SerializedName("CaseAlphaID")
  val caseAlphaId: String,
  @Expose
  @SerializedName("BusinessCountryCode")
  val businessCountryCode: Int
)
