/*
 * Serializable kinship item with an Id and a UI description read from JSON, defaulting to 0 and
 * empty.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Parentesco
/**
 * Parentesco builder
 * @param id  int
 * @param description  String
 */
constructor(@field:Expose
            @field:SerializedName("Id")
            val id: Int = 0, @field:Expose
            @field:SerializedName("Description_UI")
            val description: String = "") : Serializable {

    // Anything that renders the item as text shows only its description.
    override fun toString(): String {
        return description
    }
}
