/*
 * Request for every case of the current customer, sent under the IdCustomer key.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarTodosLosCasosParams(@Expose @SerializedName("IdCustomer") val customerId: Int, ctx: Context) : ParametersWithSourceData(ctx) {
    companion object {
        @JvmStatic
        fun create(ctx: Context): BuscarTodosLosCasosParams {
            // The id comes from the passenger that Pasajero.usuarioActual returns for this
            // context, so callers supply only the context.
            val pas = Pasajero.usuarioActual(ctx)
            return BuscarTodosLosCasosParams(pas.id, ctx)
        }
    }
}
