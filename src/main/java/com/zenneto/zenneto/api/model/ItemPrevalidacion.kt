/*
 * Describes one prevalidation result from the server. It gives the source name, a yes or no
 * outcome with its code and description, the UI culture, and optional additional data and a
 * temporary membership id.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemPrevalidacion(
    @Expose
    @SerializedName("OpeningSourceName")
    val openingSourceName: String,
    @Expose
    @SerializedName("Reponse")
    val reponse: Boolean,
    @Expose
    @SerializedName("ResponseCode")
    val responseCode: Int,
    @Expose
    @SerializedName("ResponseDescription")
    val responseDescription: String,
    @Expose
    @SerializedName("AdditionalData")
    val additionalData: AdditionalData?,
    @Expose
    @SerializedName("CurrentUICulture")
    val currentUICulture: String,
    @Expose
    @SerializedName("MembershipTempId")
    val membershipTempId: Int?
)
