/*
 * Maps one spending concept by Id and Description from JSON.
 */
package com.zenneto.zenneto.reimbursementOLD.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SpendingConcept : Serializable {
    @Expose
    @SerializedName("Id")
    var id: Int = 0

    @Expose
    @SerializedName("Description")
    var description: String = ""

    /**
     * Returns description, which is empty until set, for string conversion.
     */
    override fun toString(): String {
        return description
    }
}
