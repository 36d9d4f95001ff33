/*
 * Maps one required payment field with its name, description, optional Values map and ValueType
 * string.
 */
package com.zenneto.zenneto.reimbursementOLD.model.requeriments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentRequieredInfo : Serializable {
	@Expose
	@SerializedName("Description")
	var description:String? = null
	
	@Expose
	@SerializedName("Values")
	var values:HashMap<String, String>? = null
	
	/**
	 * Starts as TYPE_INT and keeps that value when the JSON has no ValueType key.
	 */
	@Expose
	@SerializedName("ValueType")
	var valueType:String = TYPE_INT
	
	@Expose
	@SerializedName("Name")
	var name:String? = null
	
	/**
	 * Named constants for the ValueType strings.
	 */
	companion object {
		const val TYPE_COMBO = "array"
		const val TYPE_EMAIL = "email"
		const val TYPE_INT = "int"
		const val TYPE_CBU = "cbu"
		const val TYPE_CUITAR = "cuitar"
		const val TYPE_DATE = "date"
	}
}
