/*
 * Identifies whose terms and conditions to fetch.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both ids are required Ints, sent as "IdBusinessUser" and "IdBusiness".
 */
class GetUserTermsAndConditionsParams(
    @Expose
    @SerializedName("IdBusinessUser")
    val businessUserId: Int,
    @Expose
    @SerializedName("IdBusiness")
    val businessId: Int
)
