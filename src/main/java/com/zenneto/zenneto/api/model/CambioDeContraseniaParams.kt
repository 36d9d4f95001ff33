/*
 * Request to change a password, carrying the email, the current password and the new one.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class CambioDeContraseniaParams(
        context: Context?,
        val Email: String,
        val Password: String,
        val NewPassword: String
): ParametersWithSourceData(context) {
    companion object {
        @JvmStatic
        fun create(context: Context?, email: String, contraseniaActual: String, nuevaContrasenia: String): CambioDeContraseniaParams {
            return CambioDeContraseniaParams(context, email, contraseniaActual, nuevaContrasenia)
        }
    }
}
