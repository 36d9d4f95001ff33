/*
 * Root Gson model of the requirements response: terms text plus lists of deposit options, spending
 * concepts, currencies and document types, each list starting empty so a freshly built object can
 * be iterated without null checks.
 */
package com.zenneto.zenneto.reimbursement.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Message : Serializable{

    @Expose
    @SerializedName("TermsAndConditions")
    var termsAndConditions: String? = null

    @Expose
    @SerializedName("DepositInfo")
    var depositInfo: List<DepositInfo> = ArrayList()

    @Expose
    @SerializedName("SpendingConcepts")
    var spendingConcepts:  List<SpendingConcept> = ArrayList()

    @Expose
    @SerializedName("Currencies")
    var currencies:  List<Currency> = ArrayList()

    /**
     * The singular JSON key DocumentType holds a list of entries.
     */
    @Expose
    @SerializedName("DocumentType")
    var documentType:  List<DocumentType> = ArrayList()
}
