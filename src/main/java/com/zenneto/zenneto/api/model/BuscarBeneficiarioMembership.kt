/*
 * Describes the validated membership found by a beneficiary search, as Gson reads it from the
 * MembershipsValidated object.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * allowedRelationships is the only nullable field. The other fields are non-null in Kotlin, but
 * Gson fills them by reflection, so an absent key can still leave null or zero.
 */
class BuscarBeneficiarioMembership( @Expose @SerializedName("AllowedRelationships") val allowedRelationships: List<MembershipRelationships>?,
                                    @Expose @SerializedName("BusinessID") val businessID: Int,
                                    @Expose @SerializedName("BusinessName") val businessName: String,
                                    @Expose @SerializedName("CountryCode") val countryCode: Int,
                                    @Expose @SerializedName("PlanID") val planID: Int,
                                    @Expose @SerializedName("PlanName") val planName: String,
                                    @Expose @SerializedName("ValidFrom") val validFrom: String,
                                    @Expose @SerializedName("ValidTo") val validTo: String,
                                    @Expose @SerializedName("VoucherCode") val voucherCode: String )
