/*
 * Request body for a B2B turn request. Every field is nullable, and by default Gson leaves null
 * fields out of the JSON.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * EMPRESA comes after BUSINESSPLAN, so a positional call must pass it before IDPRIMARYUSER; named
 * arguments let it default to TelemedHelper.appName. IdWaitingLine is a var and may be set after
 * construction, before serialization.
 */
class RequestTurnB2BParams (
 @Expose
 @SerializedName("BUSINESSPLAN")
 val businessPlan: String?,
 @Expose
 @SerializedName("EMPRESA")
 val empresa: String = TelemedHelper.appName,
 @Expose
 @SerializedName("IDPRIMARYUSER")
 val primaryUserId: Int?,
 @Expose
 @SerializedName("IdBusinessUser")
 val businessUserId: Int?,
 @Expose
 @SerializedName("IdWaitingLine")
 var waitingLineId: Int?,
 @Expose
 @SerializedName("CurrentPhone")
 val currentPhone: String?,
 @Expose
 @SerializedName("RequesterTokenPush")
 val requesterTokenPush: String?,
 @Expose
 @SerializedName("Platform")
 val platform: String?,
 @Expose
 @SerializedName("Latitud")
 val latitud: Double?,
 @Expose
 @SerializedName("Longitud")
 val longitud: Double?
){}
