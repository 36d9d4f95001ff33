/*
 * Request parameters wrapping a UserBody; the static create builds that body from email, nombre,
 * apellido and contrasenia in that order and passes the Context to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class RegistrarUsuarioPortalParams(
    ctx: Context?,
    val User: UserBody
): ParametersWithSourceData(ctx)
{
    companion object {
        @JvmStatic
        fun create(context: Context?, email: String, nombre: String, apellido: String, contrasenia: String) = RegistrarUsuarioPortalParams(
            ctx = context,
            User = UserBody(email, nombre, apellido, contrasenia)
        )
    }
}
