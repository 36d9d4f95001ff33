/*
 * Describes the user data returned by the portal login. Every field has a default, so
 * LoginPortalBody() builds an entry with id 0 and empty strings, which LoginPortalResponse uses as
 * its default entity.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginPortalBody(
        @Expose
        @SerializedName("Id")
        val id: Int = 0,
        @Expose
        @SerializedName("Nombre")
        val nombre: String = "",
        @Expose
        @SerializedName("Apellido")
        val apellido: String = "",
        @Expose
        @SerializedName("CorreoElectronico")
        val correoElectronico: String = "",
        @Expose
        @SerializedName("CurrentUICulture")
        val currentUICulture: String = ""
)
