/*
 * Describes one expense concept of a reimbursement as Gson reads it. Its keys are lower camel
 * case, unlike the Pascal case in the enclosing models, so each @SerializedName must keep the
 * server's exact spelling. The text fields and the currency are nullable, while the ids and the
 * amount are not.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The amount is a Float and so carries single-precision rounding, dateOfOcurrence stays a raw
 * string, and the key idCount maps to countId.
 */
class LeerReintegroDetailConcept(
    @Expose
    @SerializedName("Id")
    val id: Int,
    @Expose
    @SerializedName("currency")
    val currency: String?,
    @Expose
    @SerializedName("amount") val amount: Float,
    @Expose
    @SerializedName("description") val description: String?,
    @Expose
    @SerializedName("observations") val observations: String?,
    @Expose
    @SerializedName("countryCode") val countryCode: Int,
    @Expose
    @SerializedName("idCount") val countId: Int,
    @Expose
    @SerializedName("idConceptType") val conceptTypeId: Int,
    @Expose
    @SerializedName("expenseConceptID") val expenseConceptId: Int,
    @Expose
    @SerializedName("conceptType") val conceptType: String?,
    @Expose
    @SerializedName("idCurrency") val currencyId: Int,
    @Expose
    @SerializedName("dateOfOcurrence") val dateOfOcurrence: String?
)
