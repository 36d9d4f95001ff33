/*
 * Uses the same IdType and Description keys as ReimbursementType, but both are nullable. This is
 * the type nested inside each Reimbursement.
 */
package com.zenneto.zenneto.reimbursement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Type: Serializable {

    @Expose
    @SerializedName("IdType")
    var idType : Int? = null
    @Expose
    @SerializedName("Description")
    var description : String? = null
}
