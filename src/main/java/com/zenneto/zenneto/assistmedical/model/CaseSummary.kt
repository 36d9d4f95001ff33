/*
 * Gson model for an assistance case summary that maps JSON keys onto mutable fields and implements
 * Serializable for Java serialization. The with-methods mutate the instance and return it for
 * chaining. The status name is read through a getter that trims it, and isClosed combines the
 * closed flag with particular status IDs.
 */
package com.zenneto.zenneto.assistmedical.model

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

    /**
     * Stays 0 when CaseStatusID is absent, and isClosed does not count 0 as closed.
     */
    @SerializedName("CaseStatusID")
    @Expose
    var caseStatusID = 0

    /**
     * Private, so reads go through getCaseStatusName, which trims the value.
     */
    @SerializedName("CaseStatusName")
    @Expose
    private var caseStatusName: String? = null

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

    @SerializedName("CaseIsClosed")
    @Expose
    var caseIsClosed = false

    fun getCaseStatusName(): String {
        // A null status name yields an empty string rather than null.
        val str = caseStatusName ?: return ""

        // Trims leading and trailing characters up to and including the space
        var startOffset = 0
        var endOffset = str.length - 1
        var startFound = false

        // One loop does both scans: it advances startOffset to the first character above ' ', then
        // flips startFound and moves endOffset back. For example, "  Open \n" stops startOffset at
        // 2 and endOffset at 5, giving "Open".
        while (startOffset <= endOffset) {
            val index = if (!startFound) startOffset else endOffset
            val match = str[index] <= ' '

            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startOffset++
                }
            } else if (!match) {
                break
            } else {
                endOffset--
            }
        }

        // For an all-whitespace name such as "  ", startOffset runs to 2 while endOffset stays at
        // 1, so subSequence(2, 2) returns an empty string.
        return str.subSequence(startOffset, endOffset + 1)
            .toString()
    }

    fun setCaseStatusName(caseStatusName: String?) {
        this.caseStatusName = caseStatusName
    }

    // Status IDs 2 and 71 also count as closed
    fun isClosed(): Boolean {
        return caseIsClosed || caseStatusID == 2 || caseStatusID == 71
    }

    /**
     * There are no with-methods for caseStatusID, caseStatusName or caseIsClosed; those fields are
     * set directly or through setCaseStatusName.
     */
    fun withAssistanceTypeID(assistanceTypeID: Int?): CaseSummary {
        this.assistanceTypeID = assistanceTypeID
        return this
    }

    fun withCaseID(caseID: String?): CaseSummary {
        this.caseID = caseID
        return this
    }

    fun withID(iD: Int?): CaseSummary {
        this.iD = iD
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
