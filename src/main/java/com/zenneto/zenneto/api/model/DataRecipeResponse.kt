/*
 * Holds a reply that Gson parses: concept and currency ids, a numeric country, an amount read from
 * the Import key, an event date kept as a string, and observations.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataRecipeResponse(
        @Expose
        @SerializedName("IdConcept")
        val conceptId: Int,
        @Expose
        @SerializedName("IdCurrency")
        val currencyId: Int,
        @Expose
        @SerializedName("Country")
        val country: Int,
        @Expose
        @SerializedName("Import")
        val import: Double,
        @Expose
        @SerializedName("EventDate")
        val eventDate: String,
        @Expose
        @SerializedName("Observations")
        val observations: String
)
