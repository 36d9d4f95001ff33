/*
 * Filter that selects one turn's detail by its identifier, sent as Id.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTurnDetailFilter(
    @SerializedName("Id")
    @Expose
    val id: String
)
