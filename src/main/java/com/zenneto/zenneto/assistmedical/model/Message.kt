/*
 * Gson model holding a Description string and a Value integer, both null until filled.
 */
package com.zenneto.zenneto.assistmedical.model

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
