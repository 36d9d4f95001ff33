/*
 * Gson model for a response holding a user value of unspecified type plus lists of Reimbursement
 * and ReimbursementType; both lists start empty.
 */
package com.zenneto.zenneto.reimbursementOLD.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Message : Serializable {

    @Expose
    @SerializedName("User")
    var user: Any? = null

    @Expose
    @SerializedName("Reimbursements")
    var reimbursements: List<Reimbursement> = ArrayList<Reimbursement>()

    @Expose
    @SerializedName("ReimbursementTypes")
    var reimbursementTypes: List<ReimbursementType> = ArrayList<ReimbursementType>()

}
