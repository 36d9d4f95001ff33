/*
 * Describes one file to upload: a document type id, a concept id, the file name, its content as a
 * String, and its type.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults of 4 and 0 apply only when Kotlin code leaves out those arguments.
 */
class Document(

    @SerializedName("IdDocumentType")
    @Expose
    val documentTypeId: Int = 4,

    @SerializedName("IdConcept")
    @Expose
    val conceptId: Int = 0,

    @SerializedName("FileName")
    @Expose
    val fileName: String,

    @SerializedName("File")
    @Expose
    val file: String,

    @SerializedName("FileType")
    @Expose
    val fileType: String
)
