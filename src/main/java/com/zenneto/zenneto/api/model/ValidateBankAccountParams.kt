/*
 * Bank account check input with cbu, cuitOrCuil and country code. Unlike the
 * ParametersWithSourceData subclasses, it takes no context.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateBankAccountParams(
    @Expose
    @SerializedName("Cbu")
    val cbu: String,
    @Expose
    @SerializedName("CuitOrCuil")
    val cuitOrCuil: String,
    @Expose
    @SerializedName("CountryCode")
    val countryCode: Int
)
