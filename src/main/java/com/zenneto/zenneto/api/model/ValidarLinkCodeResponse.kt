/*
 * Result of a link code check. responseScalar is nullable, so a missing value must be told apart
 * from false.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidarLinkCodeResponse(@Expose @SerializedName("ResponseScalar") val responseScalar: Boolean?,
                              @Expose @SerializedName("StatusCode") val statusCode: Int,
                              @Expose @SerializedName("Message") val message: String)
