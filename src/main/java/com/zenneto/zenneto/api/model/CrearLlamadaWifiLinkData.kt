/*
 * Payload for CrearLlamadaWifiLinkParams; the keys IdCustomer, language and queuename differ in
 * case, and each must match exactly because JSON keys are case-sensitive.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearLlamadaWifiLinkData (
    @Expose @SerializedName("IdCustomer") val customerId: Int,
    @Expose @SerializedName("language") val language: String,
    @Expose @SerializedName("queuename") val queuename: String
)
