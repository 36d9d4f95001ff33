/*
 * Holds one attached file's URI and type suffix; the name defaults to empty.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import java.io.Serializable

class DocumentFile(var fileUri: String, var fileType : String, var fileName: String = "") : Serializable
