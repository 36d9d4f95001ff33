/*
 * Middle layer of the sign-in request, placing one GetLoginCredential under the key Credentials
 * and passing its own context upward.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLoginCredentials(
    context: Context?,
    @Expose
    @SerializedName("Credentials")
    val credentials: GetLoginCredential
) : ParametersWithSourceData(context)
