/*
 * Configuration request parameters with no superclass, so Gson writes only these three fields.
 * LogApiCallsStatus goes out as a JSON number.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RConfiguratorParams(
    @Expose @SerializedName("AgencyCode")  val agencyCode: String,
    @Expose @SerializedName("ConfigurationPath") val configurationPath: String,
    @Expose @SerializedName("LogApiCallsStatus") val logApiCallsStatus: Int
)
