/*
 * Gson model that maps the JSON "Description" and "Value" keys to nullable fields.
 */
package com.zenneto.zenneto.assist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message {
    @SerializedName("Description")
    @Expose
    var description: String? = null

    @SerializedName("Value")
    @Expose
    var value: Int? = null

}
