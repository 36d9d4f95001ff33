/*
 * Request for a single case by its alpha ID plus a language code.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarUnCasoParams(
    @Expose @SerializedName("CaseAlphaID") val caseAlphaID: String,
    val LanguageCode: String,
    ctx: Context
) : ParametersWithSourceData(ctx) {
    companion object {
        @JvmStatic
        fun create(ctx: Context, pCaseId: String): BuscarUnCasoParams {
            // The language is read from MyUrls.getLanguage() when the object is created, rather
            // than being passed in by the caller.
            return BuscarUnCasoParams(pCaseId, MyUrls.getLanguage(), ctx)
        }
    }
}
