/*
 * Request for the current passenger's dependents, keyed by IdCustomer.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class BuscarMisDependientesParams(
    @Expose @SerializedName("IdCustomer") val customerId: Int,
    ctx: Context
) : ParametersWithSourceData(ctx) {
    companion object {
        @JvmStatic
        fun create(ctx: Context): BuscarMisDependientesParams {
            // Reads the passenger returned by Pasajero.usuarioActual for this context and sends
            // its id as IdCustomer, so callers pass no id themselves.
            val pasajero = Pasajero.usuarioActual(ctx)
            return BuscarMisDependientesParams(pasajero.id, ctx)
        }
    }

}
