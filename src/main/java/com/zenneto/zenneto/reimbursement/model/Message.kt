/*
 * Holds a parsed reimbursement response. It carries an untyped user value, a reimbursement list
 * and a list of reimbursement types, each under a fixed JSON key.
 */
package com.zenneto.zenneto.reimbursement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Message : Serializable {

    @Expose
    @SerializedName("User")
    var user: Any? = null

    /**
     * Defaults to an empty list when the key is absent, because the class has a no-argument
     * constructor.
     */
    @Expose
    @SerializedName("Reimbursements")
    var reimbursements: List<Reimbursement> = ArrayList()

    @Expose
    @SerializedName("ReimbursementTypes")
    var reimbursementTypes: List<ReimbursementType> = ArrayList<ReimbursementType>()
}
