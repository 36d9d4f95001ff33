/*
 * Serializable per-customer group of reimbursements read from JSON by Gson; the text fields
 * default to empty strings when built from Kotlin, and reimbursements is a var, so the list can be
 * replaced after parsing.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReintegrosPasajeros(
    @Expose @SerializedName(value = "IdCustomer") val customerId: Int,
    @Expose @SerializedName(value = "Role") val role: String? = "",
    @Expose @SerializedName(value = "FullName") val fullName: String? = "",
    @Expose @SerializedName(value = "FullSocialName") val fullSocialName: String? = "",
    @Expose @SerializedName(value = "Reimbursements") var reimbursements: List<MyReimbursement>?
): Serializable
