/*
 * Request for document types by country code and language, with emisive defaulting to true. Source
 * data comes from ParametersWithSourceData using the optional context.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TiposDocumentosCapitaRequest constructor(
    context: Context?,
    @Expose
    @SerializedName("CountryCode")
    val countryCode: Int,
    @Expose
    @SerializedName("Language")
    val language: String,
    @Expose
    @SerializedName("Emisive")
    val emisive: Boolean = true): ParametersWithSourceData(context)
