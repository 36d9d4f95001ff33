/*
 * Immutable payload pairing a document id and name with its content as Base64.
 */
package com.zenneto.zenneto.reimbursement.model.update

class PostReimbursementDocument (val id : Int, val name : String , val contentFileBase64 : String)
