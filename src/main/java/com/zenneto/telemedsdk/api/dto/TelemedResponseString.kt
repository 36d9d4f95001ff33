/*
 * General response carrying one string result under "ResponseScalar", with the same shape as
 * ResponseUploadFile.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TelemedResponseString(@Expose @SerializedName("ResponseScalar") var responseScalar: String? = null) : ResponseTelemed()
