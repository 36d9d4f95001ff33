/*
 * Upload result read from "ResponseScalar", left null when the server sends no scalar.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseUploadFile(@Expose @SerializedName("ResponseScalar") var responseScalar: String? = null) : ResponseTelemed()
