/*
 * Holds the option lists a reimbursement form draws on: deposit info, spending concepts,
 * currencies and document types with their defaults, plus terms text and an AI recipe-analysis
 * flag. It is Serializable, so Java serialization can carry the whole set at once.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.reimbursement.model.requeriments.Currency
import com.zenneto.zenneto.reimbursement.model.requeriments.DepositInfo
import com.zenneto.zenneto.reimbursement.model.requeriments.DocumentType
import com.zenneto.zenneto.reimbursement.model.requeriments.SpendingConcept
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The five lists are declared non-null, but Gson fills fields by reflection and can leave one null
 * when its key is absent, so readers may need a guard; termsAndConditions and analizeRecipeIa are
 * nullable outright.
 */
class ReqResponse (
    @Expose @SerializedName(value = "DepositInfo")
    val depositInfo: List<DepositInfo>,
    @Expose @SerializedName(value = "SpendingConcepts")
    val spendingConcepts: List<SpendingConcept>,
    @Expose @SerializedName(value = "Currencies")
    val currencies: List<Currency>,
    @Expose @SerializedName(value = "DocumentType")
    val documentType: List<DocumentType>,
    @Expose @SerializedName(value = "DocumentTypeDefault")
    val documentTypeDefault: List<DocumentType>,
    @Expose @SerializedName(value = "TermsAndConditions")
    val termsAndConditions: String?,
    @Expose @SerializedName(value = "IA_AnalizeRecipe")
    val analizeRecipeIa: Boolean?

): Serializable
