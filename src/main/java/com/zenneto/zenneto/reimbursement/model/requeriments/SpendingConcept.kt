/*
 * Serializable Gson model for a spending concept, identified by id and shown by its description.
 */
package com.zenneto.zenneto.reimbursement.model.requeriments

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
     * Returns the description so that list displays show readable text.
     */
    override fun toString(): String {
        return description
    }

}
