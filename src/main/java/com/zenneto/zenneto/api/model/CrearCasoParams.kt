/*
 * Has the same shape as CrearCaso2Params but wraps a RequestCreateExpressCase under ExpressCase,
 * with the Context going only to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearCasoParams(

        @Expose @SerializedName("ExpressCase") val expressCase: RequestCreateExpressCase,
        ctx: Context

) : ParametersWithSourceData(ctx) {

    companion object {
        @JvmStatic
        fun create(ctx: Context, expressCase: RequestCreateExpressCase) : CrearCasoParams {
            return CrearCasoParams(expressCase, ctx)
        }
    }

}
