/*
 * Request parameters that name one dependent by IdDependent, the dependent to delete.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import kotlin.jvm.JvmStatic

class BorrarDependienteParams(
    ctx: Context,
    val IdDependent: Int
) : ParametersWithSourceData(ctx) {
    companion object {
        /**
         * Lets Java callers use create. It takes the context first and forwards both arguments
         * unchanged to the constructor.
         */
        @JvmStatic
        fun create(ctx: Context, idDependiente: Int): BorrarDependienteParams {
            return BorrarDependienteParams(ctx,idDependiente)
        }
    }
}
