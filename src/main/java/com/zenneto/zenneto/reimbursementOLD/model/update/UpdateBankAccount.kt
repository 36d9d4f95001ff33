/*
 * Gson-mapped record of a reimbursement plus passenger details, with its payment data nested in
 * UpdateBankAccountPayment, whose PaymentInfo list holds the editable fields. Each SerializedName
 * gives the JSON key, and the Kotlin property names differ from those keys only in letter case.
 * Text fields default to empty strings and numbers to zero when the JSON omits them.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankAccount {
    @SerializedName("PaxCountryCode")
    @Expose
    var paxCountryCode: Int = 0
    @SerializedName("ReimbursementId")
    @Expose
    var reimbursementId: Int = 0
    /**
     * Null until set or deserialized, and it stays null if the JSON has no ReimbursementPayment
     * key.
     */
    @SerializedName("ReimbursementPayment")
    @Expose
    var reimbursementPayment: UpdateBankAccountPayment? = null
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

}
