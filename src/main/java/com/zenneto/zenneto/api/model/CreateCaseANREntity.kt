/*
 * Entity read by Gson from PascalCase keys, where CaseID is typed as a String while ID,
 * AssistanceTypeID and OpeningSourceID are Int, so code comparing the identifiers must convert one
 * side.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateCaseANREntity (
        @Expose @SerializedName("AssistanceTypeID") val assistanceTypeID: Int,
        @Expose @SerializedName("CaseID") val caseID: String,
        @Expose @SerializedName("ID") val id: Int,
        @Expose @SerializedName("IsNew") val isNew: Boolean,
        @Expose @SerializedName("OpeningSourceID") val openingSourceId: Int,
        @Expose @SerializedName("ReportedIssue") val reportedIssue: String,
        @Expose @SerializedName("CurrentUICulture") val currentUICulture: String
)
