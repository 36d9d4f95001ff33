/*
 * Request parameters that carry a Customer to register and pass the Context to
 * ParametersWithSourceData; the @JvmStatic create lets Java callers build it statically.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class RegistrarClienteUnicoParams(
    ctx: Context?,
    val Customer: Customer): ParametersWithSourceData(ctx)
{
    companion object {
        @JvmStatic
        fun create(context: Context?, pasajero: Customer) = RegistrarClienteUnicoParams(context, pasajero)
    }
}
