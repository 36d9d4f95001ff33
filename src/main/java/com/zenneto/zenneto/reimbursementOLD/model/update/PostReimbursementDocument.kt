/*
 * Read-only holder of an id, a name and a file content string.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

class PostReimbursementDocument(  val id: Int,  val name: String,  val contentFileBase64: String) {

}
