/*
 * One reimbursement with its id, its registration date kept as the raw JSON string, and the list
 * of its expense concepts.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerReintegroDetail(
    @Expose
    @SerializedName("Id")
    val id: Int,
    @Expose
    @SerializedName("RegistrationDate")
    val registrationDate: String,
    @Expose
    @SerializedName("Concepts")
    val concepts: ArrayList<LeerReintegroDetailConcept>
)
