/*
 * Describes one selectable reimbursement type by numeric id and description, which default to 0
 * and an empty string.
 */
package com.zenneto.zenneto.reimbursement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReimbursementType : Serializable {
    @Expose
    @SerializedName("IdType")
    var idType : Int = 0
    @Expose
    @SerializedName("Description")
    var description : String = ""
}
