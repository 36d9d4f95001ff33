/*
 * Request body for joining the regular waiting line, carrying customer, contact, location and
 * symptom data. All twelve fields other than EMPRESA are non-null and have no default, so callers
 * must supply every one of them; EMPRESA falls back to TelemedHelper.appName.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Latitud and Longitud keep those spellings in both the property and the JSON key. Coordinates are
 * sent as Doubles, while the country values are Ints.
 */
class RegularWaitingLineParams(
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
  @SerializedName("CurrentPhone")
  val currentPhone: String,
  @Expose
  @SerializedName("FullAddress")
  val fullAddress: String,
  @Expose
  @SerializedName("LocationCountry")
  val locationCountry: Int,
  @Expose
  @SerializedName("Latitud")
  val latitud: Double,
  @Expose
  @SerializedName("Longitud")
  val longitud: Double,
  @Expose
  @SerializedName("RequesterTokenPush")
  val requesterTokenPush: String,
  @Expose
  @SerializedName("Email")
  val email: String,
  @Expose
  @SerializedName("SymptomID")
  val symptomId: Int,
  @Expose
  @SerializedName("SymptomName")
  val symptomName: String,
  @Expose
  @SerializedName("BusinessCountryCode")
  val businessCountryCode: Int
)
