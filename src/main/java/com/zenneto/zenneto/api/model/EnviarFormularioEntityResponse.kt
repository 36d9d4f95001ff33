/*
 * Result of submitting a dynamic form: the form id, country code and track code, all as Ints.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnviarFormularioEntityResponse(
    @SerializedName("IdDynamicForm")
    @Expose
    val dynamicFormId: Int,

    @SerializedName("CountryCode")
    @Expose
    val countryCode: Int,

    @SerializedName("TrackCode")
    @Expose
    val trackCode: Int
)
