/*
 * Configuration for creating a reimbursement, giving the spending concepts and currencies to
 * choose from, plus a flag read from "IA_AnalizeRecipe".
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.reimbursement.model.requeriments.Currency
import com.zenneto.zenneto.reimbursement.model.requeriments.SpendingConcept
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerReintegroConfig(
    @Expose
    @SerializedName("SpendingConcepts")
    val spendingConcepts: ArrayList<SpendingConcept>,
    @Expose
    @SerializedName("Currencies")
    val currencies: ArrayList<Currency>,
    @Expose
    @SerializedName("IA_AnalizeRecipe")
    val analizeRecipeIa: Boolean?
)
