/*
 * Serializes one file entry under six JSON keys: File, FileType, FileName, IdDocumentType, Url and
 * IdDraftRefundFile, with the annotations placed on the backing fields.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DocumentBody(@field:Expose @field:SerializedName("File") var file: String, @field:Expose @field:SerializedName("FileType") var fileType: String, @field:Expose @field:SerializedName("FileName") var fileName: String, @field:Expose @field:SerializedName("IdDocumentType") var idDocumentType: Int, @field:Expose @field:SerializedName("Url") var url: String, @field:Expose @field:SerializedName("IdDraftRefundFile") var draftRefundFileId: Int)
