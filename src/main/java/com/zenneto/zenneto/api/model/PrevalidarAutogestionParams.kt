/*
 * Carries nullable coordinates and a customer id, built from an express case through create.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class PrevalidarAutogestionParams(
        var Latitude: Double?,
        var Longitude: Double?,
        var IdCustomer: Int,
        ctx : Context
) : ParametersWithSourceData(ctx) {
    companion object {

        @JvmStatic
        fun create(ctx : Context, createCase: RequestCreateExpressCase) : PrevalidarAutogestionParams{
            // Copies locationLatitude, locationLongitude and paxIDClienteUnico from the case in
            // constructor order; ctx must be non-null here.
            return PrevalidarAutogestionParams(createCase.locationLatitude, createCase.locationLongitude, createCase.paxIDClienteUnico, ctx)
        }

    }
}
