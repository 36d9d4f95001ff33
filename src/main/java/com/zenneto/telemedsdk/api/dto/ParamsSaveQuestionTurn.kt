package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.ConfigCache
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * currentUICulture defaults to ConfigCache.getLanguageCode(), read each time an instance is
 * built without it, so a later language change reaches new instances.
 */
data class ParamsSaveQuestionTurn(
    @SerializedName("\$type") val type: String = "Telemed.Dto.DTOFilterTurnByRequesterUserToken, Telemed.Dto",
    @Expose
    @SerializedName("RequesterUserToken")
    val requesterUserToken: String,
    @Expose
    @SerializedName("CurrentUICulture")
    val currentUICulture: String = ConfigCache.getLanguageCode()
)
