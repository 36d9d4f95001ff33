/*
 * Holds one case record as received from a JSON API: the business and plan, the case's status,
 * source and dates, the member's identity and contact details, and flags for showing chat or
 * WhatsApp. Each property maps to a PascalCase JSON key through SerializedName, and dates stay as
 * raw strings that are never parsed here. Being a Serializable data class of strings, ints and
 * booleans, the whole record can pass through Java serialization and compares by value.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The caseAlphaID parameter has no default, so Kotlin callers must always pass it and the class
 * has no no-argument constructor. Without a registered instance creator, Gson then builds the
 * object without running this constructor. A key missing from the JSON therefore leaves its field
 * as null, 0 or false, not the "" defaults declared below. Those defaults apply only when Kotlin
 * code calls the constructor; caseStatusChangeDate alone defaults to null. Nothing here keeps
 * caseIsClosed consistent with caseStatusID or caseStatusName, so each keeps whatever the server
 * sent.
 */
data class MyCaseGems(

    @Expose @SerializedName("BusinessCountryCode") val businessCountryCode: Int = 0,
    @Expose @SerializedName("BusinessCountryName") val businessCountryName: String? = "",
    @Expose @SerializedName("BusinessID") val businessID: String? = "",
    @Expose @SerializedName("BusinessName") val businessName: String? = "",
    @Expose @SerializedName("BusinessPlanID") val businessPlanID: String? = "",
    @Expose @SerializedName("BusinessPlanName") val businessPlanName: String? = "",
    @Expose @SerializedName("BussinesPlanProductCode") val bussinesPlanProductCode: String? = "",
    @Expose @SerializedName("BussinesPlanProductName") val bussinesPlanProductName: String? = "",
    @Expose @SerializedName("CaseAlphaID") val caseAlphaID: String,
    @Expose @SerializedName("CaseID") val caseID: Int = 0,
    @Expose @SerializedName("CaseManagedBy") val caseManagedBy: String? = "",
    @Expose @SerializedName("CaseManagedCountryCode") val caseManagedCountryCode: Int = 0,
    @Expose @SerializedName("CaseManagedCountryName") val caseManagedCountryName: String? = "",
    @Expose @SerializedName("CaseOpenOn") val caseOpenOn: String? = "",
    @Expose @SerializedName("CaseOpeningSourceID") val caseOpeningSourceID: Int = 0,
    @Expose @SerializedName("CaseOpeningSourceName") val caseOpeningSourceName: String? = "",
    @Expose @SerializedName("CaseReportedIssue") val caseReportedIssue: String? = "",
    @Expose @SerializedName("CaseStatusID") val caseStatusID: Int = 0,
    @Expose @SerializedName("CaseStatusName") val caseStatusName: String? = "",
    @Expose @SerializedName("MemberDateOfBirth") val memberDateOfBirth: String? = "",
    @Expose @SerializedName("MemberEmailAddress") val memberEmailAddress: String? = "",
    @Expose @SerializedName("MemberFirstName") val memberFirstName: String? = "",
    @Expose @SerializedName("MemberGender") val memberGender: Boolean = false,
    @Expose @SerializedName("MemberLastName") val memberLastName: String? = "",
    @Expose @SerializedName("MemberNationalCountryCode") val memberNationalCountryCode: Int = 0,
    @Expose @SerializedName("MemberNationalCountryName") val memberNationalCountryName: String? = "",
    @Expose @SerializedName("MemberLocationAddress") val memberLocationAddress: String? = "",
    @Expose @SerializedName("MemberLocationCity") val memberLocationCity: String? = "",
    @Expose @SerializedName("MemberLocationCountry") val memberLocationCountry: String? = "",
    @Expose @SerializedName("MemberNationalID") val memberNationalID: String? = "",
    @Expose @SerializedName("MembershipNumber") val membershipNumber: String? = "",
    @Expose @SerializedName("MembershipValidFrom") val membershipValidFrom: String? = "",
    @Expose @SerializedName("MembershipValidTo") val membershipValidTo: String? = "",
    @Expose @SerializedName("MemberFullAddress") val memberFullAddress: String? = "",
    @Expose @SerializedName("MemberPrimaryPhone") val memberPrimaryPhone: String? = "",
    @Expose @SerializedName("CaseOpenOnLocationPax") val caseOpenOnLocationPax: String? = "",
    @Expose @SerializedName("CaseIsClosed") val caseIsClosed: Boolean = false,
    @Expose @SerializedName("CaseStatusChangeDate") val caseStatusChangeDate: String? = null,
    @Expose @SerializedName("ShowChat") val showChat: Boolean = false,
    @Expose @SerializedName("ShowWhatsapp") val showWhatsapp: Boolean = false,
    @Expose @SerializedName("WhatsappPhoneNumber") val whatsappPhoneNumber: String = "",
    @Expose @SerializedName("CurrentUICulture") val currentUICulture: String? = "",


    ) : Serializable
