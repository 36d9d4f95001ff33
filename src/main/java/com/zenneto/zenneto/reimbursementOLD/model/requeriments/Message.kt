/*
 * Gathers the requirement catalogs read from one JSON object: terms text, deposit options,
 * spending concepts, currencies and document types, each list filled from its own key.
 */
package com.zenneto.zenneto.reimbursementOLD.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Message : Serializable {
    @Expose
    @SerializedName("TermsAndConditions")
    var termsAndConditions: String? = null

    @Expose
    @SerializedName("DepositInfo")
    var depositInfo = mutableListOf<DepositInfo>()

    @Expose
    @SerializedName("SpendingConcepts")
    var spendingConcepts = mutableListOf<SpendingConcept>()

    @Expose
    @SerializedName("Currencies")
    var currencies = mutableListOf<Currency>()

    /**
     * Read from the singular key DocumentType, though it holds a list.
     */
    @Expose
    @SerializedName("DocumentType")
    var documentType = mutableListOf<DocumentType>()
}
