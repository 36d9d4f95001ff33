/*
 * Request to set a new password from a short-link code, sending ShortLinkCode and Password. The
 * context may be null and goes only to the base class.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CambioDeContraseniaCodeParams(
        context: Context?,
        @Expose @SerializedName("ShortLinkCode") val shortLinkCode: String,
        @Expose @SerializedName("Password") val password: String
): ParametersWithSourceData(context)
