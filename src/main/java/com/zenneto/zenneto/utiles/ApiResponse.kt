package com.zenneto.zenneto.utiles

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Base of the MyAC API response bodies: the status code and message the API puts in every body.
 */
open class ApiResponse(
    @Expose @SerializedName("StatusCode") val statusCode: Int = 0,
    @Expose @SerializedName("Message") val message: String = ""
) {

    // Only exactly 200 counts as OK.
    fun isStatusCodeOk(): Boolean = statusCode == 200
}
