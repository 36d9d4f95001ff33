/*
 * Body sent by validateQuota inside DefaultParametersParams; each of the three nullable
 * identifiers is written under its PascalCase JSON key.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

    class ValidateQuotaParams(
        @Expose @SerializedName("BusinessId") val businessId: String?,
        @Expose @SerializedName("BusinessPlan") val businessPlan: String?,
        @Expose @SerializedName("BusinessUserId") val businessUserId: String?
)
