/*
 * One attached file: its URI and a type string such as ".pdf" or ".jpg".
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import java.io.Serializable

class DocumentFile (pFileUri: String, pFileType: String) : Serializable {
    var fileUri = pFileUri
    var fileType = pFileType
}
