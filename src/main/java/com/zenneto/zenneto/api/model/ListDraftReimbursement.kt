/*
 * Holds one customer's entry in the draft reimbursement list, with their identity fields and
 * drafts read from the JSON keys named in the annotations.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ListDraftReimbursement(
        @Expose
        @SerializedName("IdCustomer")
        val customerId: Int,
        @Expose
        @SerializedName("Role")
        val role: String? = "",
        @Expose
        @SerializedName("FullName")
        val fullName: String? = "",
        @Expose
        @SerializedName("FullSocialName")
        val fullSocialName: String? = "",
        @Expose
        @SerializedName("DraftRefunds")
        val drafts: List<DraftReimbursement>?
) : Serializable
