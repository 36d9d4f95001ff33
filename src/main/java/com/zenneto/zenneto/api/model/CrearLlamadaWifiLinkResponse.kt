/*
 * Declares StatusCode and Message itself instead of extending ApiResponse, and reads
 * ResponseScalar as a nullable string, so callers must handle null.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearLlamadaWifiLinkResponse (
        @Expose @SerializedName("ResponseScalar") val responseScalar: String?,
        @Expose @SerializedName("StatusCode") val statusCode: Int,
        @Expose @SerializedName("Message") val message: String
)
