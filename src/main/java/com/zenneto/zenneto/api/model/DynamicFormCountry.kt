/*
 * Describes the country of a dynamic form. Only the description is nullable; id and countryCode
 * are always expected.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DynamicFormCountry(
    @SerializedName("Id")
    @Expose
    val id: Int,
    @SerializedName("CountryCode")
    @Expose
    val countryCode: String,
    @SerializedName("CountryDescription")
    @Expose
    val countryDescription: String?
)
