/*
 * Wraps a DocumentType with its attached files and implements B by exposing them as one value:
 * getInputableValue and setInputableValue convert listFile to a ";"-joined URI string and back.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.zenneto.zenneto.reimbursementOLD.model.requeriments.DocumentType
import com.zenneto.telemedsdk.utils.B
import java.io.Serializable

class Document(pDocumentType: DocumentType): Serializable, B {

    /**
     * Copied once from the constructor argument; reassigning documentType later leaves it
     * unchanged.
     */
    var documentTypeId: Int = pDocumentType.id
    var documentType : DocumentType = pDocumentType
    var listFile: ArrayList<DocumentFile> = ArrayList<DocumentFile>()

    // region interface B
    override fun isEditable(): Boolean {
        return true
    }

    override fun isInputRequired(): Boolean {
        return documentType.required
    }

    override fun getInputType(): B.a {
        return B.a.AC_TEXT
    }

    override fun getInputableValue(): String? {

        var inputableValue = ""
        // Two files "a.jpg" and "b.pdf" give "a.jpg;b.pdf"; an empty list gives an empty string.
        for(docFile: DocumentFile in listFile) {
            if (inputableValue.length == 0){
                inputableValue = docFile.fileUri
            } else {
                inputableValue += ";" + docFile.fileUri
            }

        }
        return inputableValue
    }

    override fun setInputableValue(value: String?) {
        // Replaces the list; blank pieces are skipped and a piece ending in ".pdf"
        // (case-sensitive) is typed ".pdf", any other ".jpg", so "x.pdf;;y.png" yields two files.
        listFile.clear()
        if (value != null) {
            var listValues = value.split(";")
            for(singleValue: String in listValues) {
                if (!singleValue.isBlank()) {
                    if (singleValue.endsWith(".pdf")) {
                        listFile.add(DocumentFile(singleValue, ".pdf" ))
                    } else {
                        listFile.add(DocumentFile(singleValue, ".jpg" ))
                    }
                }
            }
        }
    }

    override fun getOptions(): LinkedHashMap<String, String>? {
        return null
    }

    override fun getRCPlaceholder(): String {
        return documentType.description ?: ""
    }
    // end region interface B
}
