/*
 * Holds only the "ResponseScalar" string, without the status fields that ResponseTelemed
 * subclasses carry.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseUploadFileEntity( @Expose @SerializedName("ResponseScalar") val responseScalar: String)
