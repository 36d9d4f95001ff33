/*
 * Response carrying a scalar result and a registered id, with the status code and message passed
 * on to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A JSON reader
 * that uses it keeps 0 or an empty string for any missing key.
 */
class GetCustomerIDResponse(

    @Expose
    @SerializedName("ResponseScalar")
    val responseScalar: Int? = 0,

    @Expose
    @SerializedName("RegisteredId")
    val registeredId: Int = 0,

    statusCode: Int = 0,
    Message: String = ""
) : ApiResponse(statusCode, Message)
