package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName

/**
 * Keys map by property name or annotation. userAccepted tells whether this version was accepted.
 */
class GetUserTermsAndConditionsBody(
    @SerializedName("IdBusinessTerms") val idBusinessTerms: Int,
    val IdBusinessUser: Int,
    val Version: Int,
    @SerializedName("Terms") val terms: String?,
    val BeginDate: String?,
    @SerializedName("UserAccepted") val userAccepted: Boolean
)
