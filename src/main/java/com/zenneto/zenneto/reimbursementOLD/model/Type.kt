/*
 * Gson model nested in Reimbursement; same JSON keys as ReimbursementType, but both fields are
 * nullable.
 */
package com.zenneto.zenneto.reimbursementOLD.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Type  : Serializable {
    @Expose
    @SerializedName("Description")
    var description: String? = null

    @Expose
    @SerializedName("IdType")
    var idType: Int? = null
}
