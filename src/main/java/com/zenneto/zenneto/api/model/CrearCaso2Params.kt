/*
 * Wraps a RequestCrearCaso under the JSON key ExpressCase and passes the Context only to the
 * ParametersWithSourceData constructor.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.assist.model.RequestCrearCaso
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearCaso2Params(

        @Expose @SerializedName("ExpressCase") val expressCase: RequestCrearCaso,
        ctx: Context

) : ParametersWithSourceData(ctx) {

    companion object {
        @JvmStatic
        fun create(ctx: Context, expressCase: RequestCrearCaso) : CrearCaso2Params {
            return CrearCaso2Params(expressCase, ctx)
        }
    }

}
