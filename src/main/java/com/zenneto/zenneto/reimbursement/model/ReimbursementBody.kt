/*
 * Holds a document number and country code under capitalized JSON keys. When parsing, the
 * lowercase and mixed-case alternate keys are accepted as well, and the annotations target the
 * backing fields.
 */
package com.zenneto.zenneto.reimbursement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReimbursementBody(@field:Expose @field:SerializedName(value = "DocumentNumber", alternate = ["documentNumber", "Documentnumber", "documentnumber"]) private val documentNumber: String, @field:Expose @field:SerializedName(value = "CountryCode", alternate = ["countryCode", "Countrycode", "countrycode"]) private val countryCode: Int) : Serializable
