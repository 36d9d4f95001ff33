/*
 * Maps one currency entry from JSON by Id, Code and Description.
 */
package com.zenneto.zenneto.reimbursementOLD.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Currency : Serializable {
    @Expose
    @SerializedName("Id")
    var id = 0

    @Expose
    @SerializedName("Code")
    var code: String? = ""

    @Expose
    @SerializedName("Description")
    var description = ""

    /**
     * Returns description, so string conversions show it; it is empty by default.
     */
    override fun toString(): String {
        return description
    }
}
