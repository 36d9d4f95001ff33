/*
 * Sign-in credentials: email, password, Google token, Facebook token and direct access code, with
 * the context passed to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller can fill only those for one sign-in method. Gson by
 * default omits null fields when writing JSON, so unused keys stay out of the body.
 */
class GetLoginCredential(
    context: Context?,
    @Expose
    @SerializedName("Email")
    val email: String? = null,

    @Expose
    @SerializedName("Password")
    val password: String? = null,

    @Expose
    @SerializedName("GoogleToken")
    val googleToken: String? = null,

    @Expose
    @SerializedName("FacebookToken")
    val facebookToken: String? = null,

    @Expose
    @SerializedName("DirectAccessCode")
    val directAccessCode: String? = null

) : ParametersWithSourceData(context)
