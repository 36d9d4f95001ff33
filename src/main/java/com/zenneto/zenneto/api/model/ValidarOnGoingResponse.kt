/*
 * ApiResponse plus a nullable string scalar, which stays null when the JSON has no ResponseScalar
 * key.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidarOnGoingResponse constructor(@Expose @SerializedName("ResponseScalar") val responseScalar: String?,
                                         statusCode: Int, Message: String):ApiResponse(statusCode, Message)
