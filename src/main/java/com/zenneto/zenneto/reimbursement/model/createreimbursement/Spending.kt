/*
 * Holds one spending as entered, with domain objects for concept, currency and country and two
 * separate file lists; being Serializable, it can be stored or passed as a whole, unlike the
 * id-based SpendingBody.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.reimbursement.model.requeriments.Currency
import com.zenneto.zenneto.reimbursement.model.requeriments.SpendingConcept
import java.io.Serializable

class Spending (
        var spendingConcept: SpendingConcept,
        var currency: Currency,
        var `import`: Float,
        var country: ACCountry,
        var date: String,
        var observations: String,
        var listFileFactura: ArrayList<DocumentFile> = ArrayList<DocumentFile>(),
        var listFileRecibo: ArrayList<DocumentFile> = ArrayList<DocumentFile>()
) : Serializable
