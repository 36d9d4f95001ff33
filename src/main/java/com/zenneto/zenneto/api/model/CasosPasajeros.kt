/*
 * One customer with role, names and cases, as listed in the all-cases reply. String fields default
 * to empty but may still be null, and cases may be null.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasosPasajeros(
        @Expose @SerializedName("IdCustomer") val customerId: Int,
        @Expose @SerializedName("Role") val role: String? = "",
        @Expose @SerializedName("FullName") val fullName: String? = "",
        @Expose @SerializedName("FullSocialName") val fullSocialName: String? = "",
        @Expose @SerializedName("Cases") val cases: MutableList<MyCase>?
) : Serializable
