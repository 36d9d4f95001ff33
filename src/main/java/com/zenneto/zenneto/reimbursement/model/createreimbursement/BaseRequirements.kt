/*
 * Holds the form data sent when creating a reimbursement. It covers the chosen type id, a login
 * body, case details, location, birthdate and requester identity. As a data class it gets value
 * equality and copy() over all ten fields.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.zenneto.zenneto.reimbursement.model.ReimbursementBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The date and location fields default to empty strings and Device defaults to "android". Every
 * other parameter must be passed, though several of them accept null. When parsing, CaseID is also
 * accepted for CaseId.
 */
data class BaseRequirements (
        @Expose
        @SerializedName("IdReimbursmentType")
        var reimbursmentTypeId: Int?,

        @Expose
        @SerializedName("Login")
        val login: ReimbursementBody?,

        @Expose
        @SerializedName("CaseId", alternate = ["CaseID"])
        var caseId: String,

        @Expose
        @SerializedName("DateOfOccurrence")
        var caseDate: String? = "",

        @Expose
        @SerializedName("LocationCity")
        var locationCity: String? = "",

        @Expose
        @SerializedName("LocationCountryName")
        var locationCountryName: String? = "",

        @Expose
        @SerializedName("Birthdate")
        val birthdate: String,

        @Expose
        @SerializedName("requesterDocumentNumber")
        val requesterDocumentNumber: String?,

        @Expose
        @SerializedName("requesterCountryCode")
        val requesterCountryCode: Int,

        @Expose
        @SerializedName("Device")
        val device: String = "android"

): Serializable
