/*
 * Builds the request body for asking for business waiting lines, sending the company, plan, user
 * ids, push token, location and phone.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Empresa has a default but comes first, so callers who rely on TelemedHelper.appName must pass
 * the other fields by name; latitud and longitud are nullable for when no location is known.
 */
class BusinessWaitingLineParams(
    @Expose
    @SerializedName("EMPRESA")
    val empresa: String = TelemedHelper.appName,
    @Expose
    @SerializedName("BUSINESSPLAN")
    val businessPlan: String?,
    @Expose
    @SerializedName("IDPRIMARYUSER")
    val primaryUserId: Int?,
    @Expose
    @SerializedName("IdBusinessUser")
    val businessUserId: Int?,
    @Expose
    @SerializedName("RequesterTokenPush")
    val requesterTokenPush: String?,
    @Expose
    @SerializedName("Latitud")
    val latitud: Double?,
    @Expose
    @SerializedName("Longitud")
    val longitud: Double?,
    @Expose
    @SerializedName("CurrentPhone")
    val currentPhone: String?,
)
