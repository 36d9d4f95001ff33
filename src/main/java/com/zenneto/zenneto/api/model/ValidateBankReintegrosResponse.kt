/*
 * ApiResponse carrying one ValidateBankReintegro under ResponseEntity. It is typed non-null, yet
 * Gson can leave it null if the key is absent.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateBankReintegrosResponse constructor(
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: ValidateBankReintegro,
    statusCode: Int, Message: String):ApiResponse(statusCode, Message)
