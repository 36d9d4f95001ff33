/*
 * Holds a reimbursement's header fields and its document list under the JSON keys named in
 * @SerializedName, so Gson reads and writes them with those names. Every field carries @Expose, so
 * none is dropped when Gson is set to skip fields without that annotation.
 */
package com.zenneto.zenneto.reimbursement.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UpdateDocuments {
    @Expose
    @SerializedName("ReimbursementDocs")
    var documents: ArrayList<UpdateDocument>? = null

    @Expose
    @SerializedName("PaxCountryCode")
    var paxCountryCode = 0

    @Expose
    @SerializedName("ReimbursementId")
    var reimbursementId = 0

    @Expose
    @SerializedName("ReimbursementDate")
    var reimbursementDate: String = ""

    @Expose
    @SerializedName("ReimbursementStatus")
    var reimbursementStatus: String = ""

    @Expose
    @SerializedName("ReimbursementType")
    var reimbursementType: String = ""

    @Expose
    @SerializedName("ReimbursementCountry")
    var reimbursementCountry: String = ""

    @Expose
    @SerializedName("PaxFirstName")
    var paxFirstName: String = ""

    @Expose
    @SerializedName("PaxLastName")
    var paxLastName: String = ""

    @Expose
    @SerializedName("PaxNationality")
    var paxNationality: String = ""

    @Expose
    @SerializedName("PaxCurrency")
    var paxCurrency: String = ""
}
