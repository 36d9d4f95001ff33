/*
 * Request for a trip certificate, sending email, country code, document type and number,
 * destination and travel dates.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CertificadoCapitaRequest(
        context: Context?,
        @Expose @SerializedName("Email") val email: String,
        @Expose @SerializedName("CountryCode") val countryCode: Int,
        @Expose @SerializedName("DocumentType") val documentType: String,
        @Expose @SerializedName("NationalId") val nationalId: String,
        @Expose @SerializedName("Destination") val destination: String,
        @Expose @SerializedName("TravelStartDate") val travelStartDate: String,
        @Expose @SerializedName("TravelEndDate") val travelEndDate: String): ParametersWithSourceData(context)
