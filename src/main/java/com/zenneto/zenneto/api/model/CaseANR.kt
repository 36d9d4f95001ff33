/*
 * Case report that ties a customer to a symptom, a reported issue, a location and contact data.
 * Coordinates and the report date travel as strings, not as numbers or dates. Being Serializable,
 * it can be passed through Java serialization, for example in Intent extras.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CaseANR(
        @Expose @SerializedName("IdCustomer") val customerId: Int,
        @Expose @SerializedName("CaseMaskID") val caseMaskID: Int,
        @Expose @SerializedName("CaseSymptom") val caseSymptom: Int,
        @Expose @SerializedName("CaseReportedIssue") val caseReportedIssue: String,
        @Expose @SerializedName("LocationAddress") val locationAddress: String,
        @Expose @SerializedName("LocationLatitude") val locationLatitude: String,
        @Expose @SerializedName("LocationLongitude") val locationLongitude: String,
        @Expose @SerializedName("CaseReportedDate") val caseReportedDate: String,
        @Expose @SerializedName("LocationAlternativePhone") val locationAlternativePhone: String = "",
        @Expose @SerializedName("LocationHotelName") val locationHotelName: String = "",
        @Expose @SerializedName("LocationHotelRoomNumber") val locationHotelRoomNumber: String = "",
        @Expose @SerializedName("LocationHotelRoomOwner") val locationHotelRoomOwner: String = "",
        @Expose @SerializedName("LocationPrimaryPhone") val locationPrimaryPhone: String = "",
        @Expose @SerializedName("PaxEmail") var paxEmail: String = "",
        @Expose @SerializedName("MembershipTempId") var membershipTempId: Int,
        @Expose @SerializedName("SourceName") val sourceName: String = "android"
) : Serializable
