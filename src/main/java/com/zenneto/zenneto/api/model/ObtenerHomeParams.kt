/*
 * Parameters for the home request, carrying a token and the device position as text.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import android.location.Location
import com.zenneto.zenneto.utiles.ParametersWithSourceData

/**
 * Lacking SerializedName, these properties serialize under their own names: Token, Latitude and
 * Longitude.
 */
class ObtenerHomeParams(context: Context?,
                        val Token: String?,
                        val Latitude: String?,
                        val Longitude: String?) : ParametersWithSourceData(context) {
    companion object {
        @JvmStatic
        fun create(context: Context?, s: String?, location: Location?): ObtenerHomeParams {
            // A null location leaves both coordinates null; otherwise Double.toString renders
            // each, so -34.6 becomes "-34.6".
            return ObtenerHomeParams(context, s, location?.latitude?.toString(), location?.longitude?.toString())
        }
    }
}
