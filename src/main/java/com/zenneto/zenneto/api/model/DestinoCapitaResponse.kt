/*
 * One destination from a Gson-parsed list, holding its id, description and language.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DestinoCapitaResponse(
    @Expose
    @SerializedName("IdDestination")
    val destinationId: Int,
    @Expose
    @SerializedName("Description")
    val description: String,
    @Expose
    @SerializedName("Language")
    val language: String
)
