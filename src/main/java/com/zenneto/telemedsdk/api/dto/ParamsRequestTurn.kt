/*
 * Request body asking for a turn. It carries two login codes, a speciality and a language, each
 * sent as a plain string under its JSON key.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * None of the fields has a default, so every caller must pass all four codes.
 */
data class ParamsRequestTurn (
    @Expose
    @SerializedName("RequesterLoginCode")
    val requesterLoginCode: String,
    @Expose
    @SerializedName("PatientLoginCode")
    val patientLoginCode: String,
    @Expose
    @SerializedName("SpecialityCode")
    val specialityCode: String,
    @Expose
    @SerializedName("LanguageCode")
    val languageCode: String
) : ParametersWithSourceData()
