/*
 * Holds one coverage record read from JSON by Gson, with each property bound to the PascalCase key
 * in its @SerializedName rather than to its own name. Dates such as ValidFrom, ValidTo, BirthDate
 * and SubscriptionDateCanceled arrive as plain strings and are not parsed here. Counts, flags and
 * country codes map straight onto the JSON numbers and booleans. Every property carries @Expose,
 * so a Gson instance that skips unannotated fields still reads and writes all of them.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties declared var (validFrom, validTo, socialName, socialSurname, hasSocialName,
 * isRenewableRate) can be changed after parsing, and the rest are fixed. The LandingUrl key fills
 * addonsUrl, so a search by the JSON name will not find the property.
 */
class Coverage(

    @Expose @SerializedName("BusinessName") val businessName: String,
    @Expose @SerializedName("BusinessCountryCode") val businessCountryCode: Int,
    @Expose @SerializedName("ProductCode") val productCode: String,
    @Expose @SerializedName("MembershipVoucherCode") val membershipVoucherCode: String?,
    @Expose @SerializedName("RateCode") val rateCode: String,
    @Expose @SerializedName("AgencyCode") val agencyCode: String,
    @Expose @SerializedName("BranchCode") val branchCode: String,
    @Expose @SerializedName("CoverageCode") val coverageCode: Int,
    @Expose @SerializedName("ValidFrom") var validFrom: String,
    @Expose @SerializedName("ValidTo") var validTo: String,
    @Expose @SerializedName("TotalDays") val totalDays: Int,
    @Expose @SerializedName("IsValidToday") val isValidToday: Boolean,
    @Expose @SerializedName("Name") val name: String,
    @Expose @SerializedName("Surname") val surname: String,
    @Expose @SerializedName("SocialName") var socialName: String? = null,
    @Expose @SerializedName("SocialSurname") var socialSurname: String? = null,
    @Expose @SerializedName("ShowSocialName") var hasSocialName: Boolean = false,
    @Expose @SerializedName("NationalIdCountryCode") val nationalIdCountryCode: Int,
    @Expose @SerializedName("IsValidFuture") val isValidFuture: Boolean,
    @Expose @SerializedName("IsVoided") val isVoided: Boolean,
    @Expose @SerializedName("IsRenewableRate") var isRenewableRate: Boolean,

    @Expose @SerializedName("SubscriptionDateCanceled") val subscriptionDateCanceled: String?,
    @Expose @SerializedName("NationalId") val nationalId: String,
    @Expose @SerializedName("Email") val email: String,
    @Expose @SerializedName("BirthDate") val birthDate: String,
    @Expose @SerializedName("Phone") val phone: String,
    @Expose @SerializedName("PaymentInfo") val paymentInfo: PaymentInfo?,
    @Expose @SerializedName("EnableSelfManagementOfMembershipCertificate") val enableSelfManagementOfMembershipCertificate: Boolean?,
    @Expose @SerializedName("HasRealData") val hasRealData: Boolean?,
    @Expose @SerializedName("LandingUrl") val addonsUrl: String?,

    @Expose @SerializedName("CurrentUICulture") val currentUICulture: String

    )
