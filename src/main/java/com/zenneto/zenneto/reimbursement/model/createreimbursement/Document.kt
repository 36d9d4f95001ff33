/*
 * Wraps a document type and its attached files so that a generic form can edit it through
 * Inputable. The files are passed around as one semicolon-joined string of URIs, which
 * getInputableValue builds and setInputableValue parses back. A null value clears the list.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.zenneto.zenneto.reimbursement.model.requeriments.DocumentType
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.Inputable.InputType
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

class Document(pDocumentType : DocumentType): Serializable, Inputable {

    /**
     * Copied from the type once at construction, so reassigning documentType later leaves it
     * unchanged.
     */
    var documentTypeId          = pDocumentType.id

    var documentType            = pDocumentType /*Tipo de documento*/

    var listFile                = ArrayList<DocumentFile>()

    override fun getInputType() : InputType {
        return InputType.AC_TEXT
    }

    override fun getInputableValue() : String? {

        var value = ""

        listFile.forEach {

            // The first URI is added without a separator. Files a.jpg and b.pdf give
            // "a.jpg;b.pdf", and no files give an empty string.
            if (value.isEmpty()) {
                value = it.fileUri
            }
            else {
                value += ";${it.fileUri}"
            }
        }

        return value
    }

    override fun setInputableValue(value: String?) {
        listFile.clear()
        value?.split(";")?.forEach {
            if (!it.isBlank()) {
                // The type is chosen by a case-sensitive suffix check. Anything not ending in
                // .pdf, including .PDF, is stored as .jpg, and blank pieces are skipped.
                if (it.endsWith(".pdf")) {
                    listFile.add(DocumentFile(it, ".pdf"))
                } else {
                    listFile.add(DocumentFile(it, ".jpg"))
                }
            }
        }
    }

    override fun getRCPlaceholder() : String {
        return documentType.description ?: ""
    }

    override fun isInputRequired(): Boolean {
        return documentType.required
    }

    override fun isEditable(): Boolean {
        return true
    }

    override fun getOptions(): LinkedHashMap<String, String>? {
        return null
    }
}
