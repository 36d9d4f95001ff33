/*
 * Holds a file's URI, name and type, as built by UpdateDocument.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

class DocumentFile( var fileUri: String,  var fileName: String,  var fileType: String) {

}
