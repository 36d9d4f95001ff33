/*
 * One entry of the errors list in that reply; value and msg are declared nullable, while param and
 * location are declared non-null.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateSessionResponseError(
    @Expose
    @SerializedName("value")
    val value: String?,
    @Expose
    @SerializedName("msg")
    val msg: String?,
    @Expose
    @SerializedName("param")
    val param: String,
    @Expose
    @SerializedName("location")
    val location: String
)
