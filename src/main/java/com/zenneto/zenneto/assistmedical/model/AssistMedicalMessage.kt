/*
 * Gson model for a message made of a Description text and a numeric Value. Each with-method sets
 * one field and returns the same instance, so calls can be chained.
 */
package com.zenneto.zenneto.assistmedical.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssistMedicalMessage {

    @Expose
    @SerializedName("Description")
    var description: String? = null;

    @Expose
    @SerializedName("Value")
    var value: Int? = null;

    fun withDescription(description: String?): AssistMedicalMessage {
        this.description = description
        return this
    }

    fun withValue(value: Int?): AssistMedicalMessage {
        this.value = value
        return this
    }
}
