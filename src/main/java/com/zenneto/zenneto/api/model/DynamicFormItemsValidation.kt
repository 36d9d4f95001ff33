/*
 * Holds the validation rules for one form item: whether it is required (as text), a pattern, and
 * minimum and maximum lengths. The lengths are read from the keys MinLenght and MaxLenght exactly
 * as spelled. It is Serializable so it can travel with its item.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DynamicFormItemsValidation(
    @SerializedName("Required")
    @Expose
    val required: String?,
    @SerializedName("Pattern")
    @Expose
    val pattern: String,
    @SerializedName("MinLenght")
    @Expose
    val minLenght: Int,
    @SerializedName("MaxLenght")
    @Expose
    val maxLenght: Int,
    @SerializedName("CurrentUICulture")
    @Expose
    val currentUICulture: String
) : Serializable
