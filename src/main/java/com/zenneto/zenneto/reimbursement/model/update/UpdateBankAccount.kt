/*
 * Gson request body for updating a reimbursement's bank account: reimbursement id, date, status,
 * type and country, the passenger's name, country code, nationality and currency, and a nested
 * payment block. Unlike the requirement models it does not implement Serializable, so it cannot be
 * passed where a Serializable is required.
 */
package com.zenneto.zenneto.reimbursement.model.update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankAccount {

    @Expose
    @SerializedName("ReimbursementId")
    var reimbursementId: Int = 0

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

    /**
     * The country code is numeric, while nationality and currency are strings.
     */
    @Expose
    @SerializedName("PaxCountryCode")
    var paxCountryCode: Int = 0

    @Expose
    @SerializedName("PaxNationality")
    var paxNationality: String = ""

    @Expose
    @SerializedName("PaxCurrency")
    var paxCurrency: String = ""

    /**
     * Stays null until assigned; Gson leaves null fields out of its output by default.
     */
    @Expose
    @SerializedName("ReimbursementPayment")
    var reimbursementPayment: UpdateBankAccountPayment? = null

}
