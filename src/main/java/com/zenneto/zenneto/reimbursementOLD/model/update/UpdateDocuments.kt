/*
 * Gson-mapped reimbursement and passenger record that carries its documents under the
 * ReimbursementDocs key. It repeats the header fields of UpdateBankAccount but holds
 * UpdateDocument entries instead of payment data.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateDocuments {
    @SerializedName("PaxCountryCode")
    @Expose
    var paxCountryCode: Int = 0
    @SerializedName("ReimbursementId")
    @Expose
    var reimbursementId: Int = 0
    @SerializedName("ReimbursementDate")
    @Expose
    var reimbursementDate: String = ""
    @SerializedName("ReimbursementStatus")
    @Expose
    var reimbursementStatus: String = ""
    @SerializedName("ReimbursementType")
    @Expose
    var reimbursementType: String = ""
    @SerializedName("ReimbursementCountry")
    @Expose
    var reimbursementCountry: String = ""
    @SerializedName("PaxFirstName")
    @Expose
    var paxFirstName: String = ""
    @SerializedName("PaxLastName")
    @Expose
    var paxLastName: String = ""
    @SerializedName("PaxNationality")
    @Expose
    var paxNationality: String = ""
    @SerializedName("PaxCurrency")
    @Expose
    var paxCurrency: String = ""
    /**
     * The JSON key differs from the property name here; the list stays null when that key is
     * absent.
     */
    @SerializedName("ReimbursementDocs")
    @Expose
    var documents: ArrayList<UpdateDocument>? = null


}
