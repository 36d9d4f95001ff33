/*
 * Serializable Gson model for a document kind the reimbursement asks for, carrying its
 * description, condition text, required flag and link, with a copy constructor for duplicating an
 * instance.
 */
package com.zenneto.zenneto.reimbursement.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentType : Serializable{

    @Expose
    @SerializedName("Id")
    var id: Int = 0

    @Expose
    @SerializedName("Description")
    var description: String? = null

    @Expose
    @SerializedName("Condition")
    var condition: String? = null

    @Expose
    @SerializedName("Required")
    var required: Boolean = false

    @Expose
    @SerializedName("Link")
    var link: String = ""

    constructor() {}

    /**
     * Copies every field one by one; all of them are numbers, booleans or strings, so the copy
     * shares nothing mutable with the source.
     */
    constructor(documentType: DocumentType) {
        this.id = documentType.id
        this.description=documentType.description
        this.condition=documentType.condition
        this.required=documentType.required
        this.link=documentType.link
    }

    /**
     * Throws NullPointerException when description is null, for example on an instance made with
     * the empty constructor and never filled.
     */
    override fun toString(): String {
        return description!!
    }
}
