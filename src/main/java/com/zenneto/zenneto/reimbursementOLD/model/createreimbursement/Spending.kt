/*
 * Keeps one spending entry with its chosen concept, currency and country, plus two file lists that
 * start empty; it is Serializable for Java serialization.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.reimbursementOLD.model.requeriments.Currency
import com.zenneto.zenneto.reimbursementOLD.model.requeriments.SpendingConcept
import java.io.Serializable

class Spending(
    var spendingConcept: SpendingConcept,
    var currency: Currency,
    var `import`: Float,
    var country: ACCountry,
    var date: String,
    var listFileFactura: ArrayList<DocumentFile> = ArrayList(),
    var listFileRecibo: ArrayList<DocumentFile> = ArrayList()
) : Serializable
