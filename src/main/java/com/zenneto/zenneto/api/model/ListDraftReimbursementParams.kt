/*
 * Request parameters for listing draft reimbursements: the base class takes the context, and this
 * class adds the language code sent under the LanguageCode key.
 */
package com.zenneto.zenneto.api.model

import android.content.Context

import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListDraftReimbursementParams(
        ctx: Context, languageCode: String) : ParametersWithSourceData(ctx) {
    @Expose
    @SerializedName("LanguageCode")
    val languageCode: String

    init {
        this.languageCode = languageCode
    }
}
