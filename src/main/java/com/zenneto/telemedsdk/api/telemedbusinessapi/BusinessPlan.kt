/*
 * Plan limits and options; properties without SerializedName depend on their Kotlin names matching
 * the JSON keys exactly.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName

class BusinessPlan(val Id: Int?, @SerializedName("Code") val code: String?, val Name: String?, val MaxReCalls: Int, val MaxMinutesInactive: Int, val StoreTurnVideo: Boolean, @SerializedName("CloseSessionOnHangUp") val closeSessionOnHangUp: Boolean)
