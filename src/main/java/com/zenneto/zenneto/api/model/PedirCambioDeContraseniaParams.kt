/*
 * Holds the email for a request, along with the context that is handed to the
 * ParametersWithSourceData base.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class PedirCambioDeContraseniaParams(
        context: Context?,
        val Email: String
) : ParametersWithSourceData(context) {
    companion object {

        /**
         * Lets Java code call create on the class itself.
         */
        @JvmStatic
        fun create(context: Context?, email: String) : PedirCambioDeContraseniaParams{
            return PedirCambioDeContraseniaParams(context, email)
        }

    }
}
