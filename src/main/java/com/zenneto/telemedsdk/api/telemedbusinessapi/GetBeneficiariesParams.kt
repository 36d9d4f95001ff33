/*
 * Wraps the user whose beneficiaries are requested.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The single field is sent under the key "BusinessUser".
 */
class GetBeneficiariesParams(
    @Expose
    @SerializedName("BusinessUser")
    val businessUser: BeneficiariesBusinessUser,
)
