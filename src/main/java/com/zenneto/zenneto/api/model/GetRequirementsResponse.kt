/*
 * Holds one ReqResponse that Gson reads from the "ResponseEntity" key, with the status code and
 * message passed up to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetRequirementsResponse(
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: ReqResponse,
    statusCode: Int,
    Message: String) :ApiResponse(statusCode,Message)
