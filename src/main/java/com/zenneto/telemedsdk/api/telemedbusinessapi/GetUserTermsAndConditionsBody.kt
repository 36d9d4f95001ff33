package com.zenneto.telemedsdk.api.telemedbusinessapi

/**
 * Keys map by property name. UserAccepted tells whether this version was accepted.
 */
class GetUserTermsAndConditionsBody(
    val IdBusinessTerms: Int,
    val IdBusinessUser: Int,
    val Version: Int,
    val Terms: String?,
    val BeginDate: String?,
    val UserAccepted: Boolean
)
