/*
 * Lookup parameters that find a dependent by country code and national id, sent under CountryCode
 * and NationalId.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class BuscarDependienteParams(
    @Expose @SerializedName("CountryCode") val countryCode: Int,
    @Expose @SerializedName("NationalId") val nationalId: String,
    ctx: Context
) : ParametersWithSourceData(ctx) {
    companion object {
        /**
         * create takes the context first while the constructor takes it last, so create reorders
         * the arguments to match.
         */
        @JvmStatic
        fun create(ctx: Context, countryCode: Int, nationalId: String): BuscarDependienteParams {
            return BuscarDependienteParams(countryCode, nationalId, ctx)
        }
    }
}
