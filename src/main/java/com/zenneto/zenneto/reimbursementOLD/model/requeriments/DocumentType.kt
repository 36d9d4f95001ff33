/*
 * Maps one document type with its required flag, condition and link, and can be duplicated through
 * a copy constructor.
 */
package com.zenneto.zenneto.reimbursementOLD.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentType : Serializable {
	@Expose
	@SerializedName("Id")
	var id:Int = 0
	
	@Expose
	@SerializedName("Description")
	var description:String? = null
	
	@Expose
	@SerializedName("Condition")
	var condition:String? = null
	
	@Expose
	@SerializedName("Required")
	var required:Boolean = false
	
	@Expose
	@SerializedName("Link")
	var link:String = ""
	
	constructor(){}
	
	/**
	 * Copies all five fields one by one into the new instance.
	 */
	constructor(documentType:DocumentType) {
		id = documentType.id
		description = documentType.description
		condition = documentType.condition
		required = documentType.required
		link = documentType.link
    }
	
	/**
	 * Requires description to be non-null, since !! throws NullPointerException otherwise.
	 */
	override fun toString(): String {
		return description!!
	}
	
}
