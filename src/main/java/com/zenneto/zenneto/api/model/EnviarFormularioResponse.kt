/*
 * Response wrapper holding a status code, a message and a result entity. Both the message and the
 * entity are nullable.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnviarFormularioResponse(
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: EnviarFormularioEntityResponse?,
    @Expose
    @SerializedName("StatusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("Message")
    val message: String?
)
