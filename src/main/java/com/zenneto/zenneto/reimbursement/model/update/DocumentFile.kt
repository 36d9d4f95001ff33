/*
 * Serializable holder for a file's URI string, file name and type; UpdateDocument builds these
 * with type ".pdf" or ".jpg".
 */
package com.zenneto.zenneto.reimbursement.model.update

class DocumentFile : java.io.Serializable {

    var fileUri: String

    var fileName: String

    var fileType: String

    constructor(fileUri: String, fileName: String, fileType: String) {
        this.fileUri = fileUri
        this.fileName = fileName
        this.fileType = fileType
    }

}
