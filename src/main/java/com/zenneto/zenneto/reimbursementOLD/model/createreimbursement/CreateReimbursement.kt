/*
 * Mutable holder that gathers the parts of a reimbursement request: base fields, deposit data,
 * chosen type, payment fields, documents and spendings.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.zenneto.zenneto.reimbursementOLD.model.ReimbursementType
import com.zenneto.zenneto.reimbursementOLD.model.requeriments.DepositInfo
import java.io.Serializable

class CreateReimbursement : Serializable{

    var baseRequirements: BaseRequirements? = null
    var depositInfo: DepositInfo? = null
    var reimbursementType: ReimbursementType? = null
    /**
     * The lists start empty and are filled in place; none of these fields carries Gson
     * annotations.
     */
    var paymentInfos: ArrayList<PaymentInfo> = ArrayList()
    var personalDocuments: ArrayList<Document> = ArrayList()
    var specificDocuments : ArrayList<Document> = ArrayList()
    var spendings: ArrayList<Spending> = ArrayList<Spending>()

}
