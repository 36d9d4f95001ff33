/*
 * Outer sign-in request body. The nesting yields JSON with SignInRequest holding Credentials,
 * which in turn holds the Email, Password and token keys.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLoginParams(
    context: Context?,

    @Expose
    @SerializedName("SignInRequest")
    val signInRequest: GetLoginCredentials

) : ParametersWithSourceData(context)
