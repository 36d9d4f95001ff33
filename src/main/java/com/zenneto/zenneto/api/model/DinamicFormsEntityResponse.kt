/*
 * Wraps one DinamicFormsEntity in a response envelope with a status code and a message.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * responseEntity and message are nullable. As a data class, it compares by value.
 */
data class DinamicFormsEntityResponse(
    @SerializedName("ResponseEntity")
    @Expose
    val responseEntity: DinamicFormsEntity?,

    @SerializedName("StatusCode")
    @Expose
    val statusCode: Int,

    @SerializedName("Message")
    @Expose
    val message: String?
)
