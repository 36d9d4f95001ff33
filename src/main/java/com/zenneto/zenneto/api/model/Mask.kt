/*
 * Pairs a numeric id with a name; both are var, so they can change after creation.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Mask(
        @Expose
        @SerializedName("Id")
        var id: Int,
        @Expose
        @SerializedName("Name")
        var name: String
)
