/*
 * Builds the request body for a register token, sending plan, company and user ids.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Empresa sits second with a default after businessPlan, which has none, so keeping the default
 * needs named arguments for the later fields.
 */
class GetRegisterTokenParams(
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
)
