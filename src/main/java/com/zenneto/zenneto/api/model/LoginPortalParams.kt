/*
 * Carries the email and password for a portal login on top of the context-based base parameters.
 */
package com.zenneto.zenneto.api.model

import android.content.Context

import com.zenneto.zenneto.utiles.ParametersWithSourceData

import kotlin.jvm.JvmStatic

class LoginPortalParams(context: Context?,
                        Email: String,
                        Password: String) : ParametersWithSourceData(context) {
    val Email: String
    val Password: String

    companion object {
        @JvmStatic
        fun create(context: Context?, email: String, password: String) = LoginPortalParams(
                context, email, password)
    }

    init {
        this.Email = Email
        this.Password = Password
    }
}
