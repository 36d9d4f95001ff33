/*
 * A required document slot that the Inputable form treats as a text field whose value is the list
 * of attached file URIs joined by semicolons. getInputableValue and setInputableValue convert
 * between that string and listFile, so a value set and then read back gives the same URIs,
 * provided none contains a semicolon.
 */
package com.zenneto.zenneto.reimbursement.model.update

import com.zenneto.telemedsdk.utils.Inputable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdateDocument : Serializable, Inputable {

    @Expose
    @SerializedName("Id")
    var id: Int = 0

    @Expose
    @SerializedName("Description")
    var description : String = ""

    @Expose
    @SerializedName("listFile")
    var listFile: ArrayList<DocumentFile>? = ArrayList<DocumentFile>()



    override fun getInputType(): Inputable.InputType {
        return Inputable.InputType.AC_TEXT
    }

    /**
     * Returns an empty string, not null, when listFile is null or empty; two files with URIs a and
     * b give "a;b".
     */
    override fun getInputableValue(): String? {
        var value  = ""
        listFile?.forEach { file ->
            if ( value == "") {
                value = file.fileUri
            } else {
                value = "$value;${file.fileUri}"
            }
        }
        return value
    }

    /**
     * Replaces all files: blank segments are skipped, the file name is the text after the last
     * slash, and only an exact, case-sensitive ".pdf" ending marks a PDF; anything else is typed
     * ".jpg".
     */
    override fun setInputableValue(newValue: String?){
        if (listFile == null){
            listFile = ArrayList()
        }

        listFile?.clear()

        newValue?.let{
            val uris  = newValue.split(";")
            for (s in uris){
                if (!s.isBlank()){
                    val fileName = s.substring(s.lastIndexOf("/") + 1)
                    if (s.endsWith(".pdf")){
                        listFile?.add(DocumentFile(s,fileName,".pdf"))
                    } else {
                        listFile?.add(DocumentFile(s,fileName,".jpg"))
                    }
                }
            }
        }
    }

    override fun getOptions(): LinkedHashMap<String, String>? {
        return null
    }

    override fun getRCPlaceholder(): String {
        return description
    }

    override fun isEditable(): Boolean {
        return true
    }

    override fun isInputRequired(): Boolean {
        return true
    }
}
