/*
 * Gson model of an assistance case summary in which every field is mapped to its JSON key through
 * SerializedName. Most fields are nullable and stay null until JSON or a with-setter fills them.
 * Each with-setter returns this, so calls can be chained. isClosed combines the explicit flag and
 * the status code. Implementing Serializable lets instances go through Java serialization.
 */
package com.zenneto.zenneto.assist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CaseSummary : Serializable {
    @SerializedName("AssistanceTypeID")
    @Expose
    var assistanceTypeID: Int? = null

    @SerializedName("CaseID")
    @Expose
    var caseID: String? = null

    @SerializedName("ID")
    @Expose
    var iD: Int? = null

    @SerializedName("IsNew")
    @Expose
    var isNew: Boolean? = null

    @SerializedName("OpeningDate")
    @Expose
    var openingDate: String? = null

    @SerializedName("OpeningSourceID")
    @Expose
    var openingSourceID: Int? = null

    @SerializedName("ReportedIssue")
    @Expose
    var reportedIssue: Any? = null

    @SerializedName("ServiceProviderName")
    @Expose
    var serviceProviderName: String? = null

    @SerializedName("ServiceProviderPhone")
    @Expose
    var serviceProviderPhone: String? = null

    @SerializedName("ServiceProviderType")
    @Expose
    var serviceProviderType: String? = null

    /**
     * A non-null default of false applies when the object is constructed directly rather than by
     * Gson.
     */
    @SerializedName("CaseIsClosed")
    @Expose
    var caseIsClosed: Boolean = false

    @SerializedName("CaseStatusID")
    @Expose
    var caseStatusID: Int = 0

    /**
     * The getter strips every character up to and including space from both ends and turns null
     * into "". For example, "  Open\n" reads as "Open".
     */
    @SerializedName("CaseStatusName")
    @Expose
    var caseStatusName: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    /**
     * Returns true when the flag is set; otherwise only status codes 2 and 71 count as closed.
     * With the defaults, flag false and status 0, the result is false.
     */
    fun isClosed(): Boolean {
        if (caseIsClosed) return true
        return caseStatusID == 2 || caseStatusID == 71
    }

    fun withAssistanceTypeID(assistanceTypeID: Int?): CaseSummary {
        this.assistanceTypeID = assistanceTypeID
        return this
    }

    fun withCaseID(caseID: String?): CaseSummary {
        this.caseID = caseID
        return this
    }

    fun withID(ID: Int?): CaseSummary {
        this.iD = ID
        return this
    }

    fun withIsNew(isNew: Boolean?): CaseSummary {
        this.isNew = isNew
        return this
    }

    fun withOpeningDate(openingDate: String?): CaseSummary {
        this.openingDate = openingDate
        return this
    }

    fun withOpeningSourceID(openingSourceID: Int?): CaseSummary {
        this.openingSourceID = openingSourceID
        return this
    }

    fun withReportedIssue(reportedIssue: Any?): CaseSummary {
        this.reportedIssue = reportedIssue
        return this
    }

    fun withServiceProviderName(serviceProviderName: String?): CaseSummary {
        this.serviceProviderName = serviceProviderName
        return this
    }

    fun withServiceProviderPhone(serviceProviderPhone: String?): CaseSummary {
        this.serviceProviderPhone = serviceProviderPhone
        return this
    }

    fun withServiceProviderType(serviceProviderType: String?): CaseSummary {
        this.serviceProviderType = serviceProviderType
        return this
    }
}
