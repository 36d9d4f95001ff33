/*
 * Gson reads one reimbursement case into this model, binding each property to the exact key in its
 * SerializedName, so a differently spelled key such as StatusId for StatusID leaves the property
 * at its default. Implementing java.io.Serializable lets instances be written with Java
 * serialization.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
data class MyReimbursement (
        @Expose
        @SerializedName("CaseId")
        val caseId: String? = "",

        @Expose
        @SerializedName("TypeId")
        val typeId: Int? = 0,

        @Expose
        @SerializedName("TypeDescription")
        val typeDescription: String? = "",

        @Expose
        @SerializedName("CountryName")
        val countryName: String? = "",

        @Expose
        @SerializedName("StatusDescription")
        val statusDescription: String? = "",

        @Expose
        @SerializedName("StatusID")
        val statusId: Int = 0,

        @Expose
        @SerializedName("StatusColor")
        val statusColor: String? = "",

        @Expose
        @SerializedName("OpeningDate")
        val openingDate: String? = "",

        @Expose
        @SerializedName("CurrentUICulture")
        val currentUICulture: String? = "",

        @Expose
        @SerializedName("BenefitId")
        val benefitId: Int = 0,

        @Expose
        @SerializedName("IsClosed")
        val isClosed: Boolean = false
):Serializable
