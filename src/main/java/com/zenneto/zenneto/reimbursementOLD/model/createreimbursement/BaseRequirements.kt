/*
 * Gson request body with the common fields for creating a reimbursement; each property's JSON key
 * comes from its @SerializedName, and as a data class it gets value equality and copy. device is
 * "android" unless a caller passes another value.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.zenneto.zenneto.reimbursementOLD.model.ReimbursementBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseRequirements(
    @SerializedName("IdReimbursmentType")
    @Expose
    var reimbursmentTypeId: Int?,

    @SerializedName("Login")
    @Expose
    val login: ReimbursementBody?,

    @SerializedName("CaseID")
    @Expose
    var caseId: String,

    @SerializedName("Birthdate")
    @Expose
    val birthdate: String,
    @SerializedName("requesterDocumentNumber")
    @Expose
    val requesterDocumentNumber: String?,

    @SerializedName("requesterCountryCode")
    @Expose
    val requesterCountryCode: Int,

    @SerializedName("Device")
    @Expose
    val device: String = "android"
) : Serializable{}
