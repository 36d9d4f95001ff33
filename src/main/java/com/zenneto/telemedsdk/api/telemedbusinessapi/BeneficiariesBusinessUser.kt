/*
 * Links a beneficiary to a business; the non-null Int id becomes 0 when Gson finds no "Id" key.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BeneficiariesBusinessUser(
        @Expose @SerializedName("Id") val id: Int,
        @Expose @SerializedName("Business") val business: Business?,
        @Expose @SerializedName("GroupNumber") val groupNumber: String?
)
