/*
 * Gson body for one file, with its file type and document type id under the keys File, FileType
 * and IdDocumentType.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DocumentBody (

        @SerializedName("File") @Expose var file: String,
        @SerializedName("FileType") @Expose var fileType: String,
        @SerializedName("IdDocumentType") @Expose var idDocumentType: Int
)
