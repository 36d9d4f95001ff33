/*
 * Gson-mapped, serializable currency entry with a numeric id, an optional code and a description
 * that serves as its display text.
 */
package com.zenneto.zenneto.reimbursement.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Currency : Serializable {

    @Expose
    @SerializedName("Id")
    var id: Int = 0

    @Expose
    @SerializedName("Code")
    var code: String? = ""

    @Expose
    @SerializedName("Description")
    var description: String = ""

    /**
     * Returns only the description, so any list or view that relies on toString shows readable
     * text rather than the id or code.
     */
    override fun toString(): String {
        return description
    }
}
