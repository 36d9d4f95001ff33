/*
 * A serializable holder that Gson fills from the "Role", "FullName" and "Reintegro" JSON fields,
 * carrying one reimbursement with its person's role and full name.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import com.zenneto.zenneto.api.model.MyReimbursement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReimbursementData(
    @SerializedName(value = "Role")
    @Expose
    val role: String?,
    @SerializedName(value = "FullName")
    @Expose
    val fullName: String?,
    @SerializedName(value = "Reintegro")
    @Expose
    val reimbursement: MyReimbursement?
) : Serializable
