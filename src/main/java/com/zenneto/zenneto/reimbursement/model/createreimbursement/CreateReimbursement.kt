/*
 * Gathers a reimbursement as it is being built: the form data, the selected type, deposit info, a
 * draft identifier, two document lists, spendings and payment holders. Every field is mutable and
 * starts empty or null, so callers fill them in step by step.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.zenneto.zenneto.reimbursement.model.ReimbursementType
import com.zenneto.zenneto.reimbursement.model.requeriments.DepositInfo
import java.io.Serializable

class CreateReimbursement: Serializable {
    var baseRequirements                : BaseRequirements? = null  /*Información del formulario*/
    var reimbursementType               : ReimbursementType? = null /*Tipo de reembolso*/
    var depositInfo                     : DepositInfo? = null
    var draftRefundGuid                 = ""
    var specificDocuments               = ArrayList<Document>()     /*Documentos específicos*/
    var personalDocuments               = ArrayList<Document>()     /*Documentos personales*/

    var spendings                       = ArrayList<Spending>()/*Lista de gastos*/
    var paymentInfos                    = ArrayList<PaymentInfo>()/*Lista de titulares*/
}
