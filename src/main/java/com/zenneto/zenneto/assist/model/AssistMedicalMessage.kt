/*
 * Gson model for a JSON object with "Description" and "Value" fields, which uses chainable
 * with-setters.
 */
package com.zenneto.zenneto.assist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssistMedicalMessage {
    @SerializedName("Description")
    @Expose
    var description: String? = null

    @SerializedName("Value")
    @Expose
    var value: Int? = null

    /**
     * Each with-setter assigns its field and returns this, so calls can be chained.
     */
    fun withDescription(description: String?): AssistMedicalMessage {
        this.description = description
        return this
    }

    fun withValue(value: Int?): AssistMedicalMessage {
        this.value = value
        return this
    }
}
