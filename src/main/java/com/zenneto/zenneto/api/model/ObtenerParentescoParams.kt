/*
 * Kinship list request parameters: an integer Parameters value on top of the context-based base
 * class.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class ObtenerParentescoParams
/**
 * ObtenerParentescoParams builder
 * @param Parameters  int
 * @param ctx  Context
 */
constructor(val Parameters: Int, ctx: Context)
    : ParametersWithSourceData(ctx) {

    companion object {
        @JvmStatic
        fun create(ctx: Context): ObtenerParentescoParams {
            // The factory always sends 0 as Parameters.
            return ObtenerParentescoParams(0, ctx)
        }
    }

}
