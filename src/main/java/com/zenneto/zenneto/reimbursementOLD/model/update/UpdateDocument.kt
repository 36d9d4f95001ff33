/*
 * Exposes a document's file list as one editable text value through B. getInputableValue joins the
 * file URIs with ";", and setInputableValue splits such a string back into DocumentFile entries.
 * Description serves as the placeholder, and getOptions always returns null.
 */
package com.zenneto.zenneto.reimbursementOLD.model.update

import com.zenneto.telemedsdk.utils.B
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdateDocument: Serializable , B{

    @SerializedName("Id")
    @Expose
    var id: Int = 0
    @SerializedName("Description")
    @Expose
    var description: String  = ""
    @SerializedName("listFile")
    @Expose
    var listFile: ArrayList<DocumentFile>? = ArrayList()

    override fun isEditable(): Boolean {
        return true
    }

    override fun getInputType(): B.a {
        return B.a.AC_TEXT
    }

    /**
     * Files "a/x.pdf" and "b/y.jpg" give "a/x.pdf;b/y.jpg"; a null or empty list gives an empty
     * string.
     */
    override fun getInputableValue(): String? {
        var value = ""
        if (listFile != null) {
            for (documentFile in listFile!!) {
                if (value.isEmpty()) {
                    value = documentFile.fileUri
                } else {
                    value = "$value;${documentFile.fileUri}"
                }
            }
        }
        return value
    }

    override fun getRCPlaceholder(): String {
        return description
    }

    override fun isInputRequired(): Boolean {
        return true
    }

    /**
     * Replaces the whole list, and a null value leaves it empty. Blank pieces are skipped, and
     * each name is the text after the last "/". The type is ".pdf" only for a case-sensitive
     * ".pdf" suffix and ".jpg" otherwise.
     */
    override fun setInputableValue(value: String?) {
        if (listFile == null) {
            listFile = ArrayList()
        }
        listFile!!.clear()
        value?.let { s ->
            val filePath = s.split(";")
            for (path: String in filePath) {
                if (!path.isBlank()) {
                    val name = path.substring(path.lastIndexOf("/") + 1)
                    if (path.endsWith(".pdf")) {
                        listFile!!.add(DocumentFile(path,name,".pdf"))
                    } else {
                        listFile!!.add(DocumentFile(path,name,".jpg"))
                    }
                }
            }
        }
    }

    override fun getOptions(): LinkedHashMap<String, String>? {
        return null
    }
}
