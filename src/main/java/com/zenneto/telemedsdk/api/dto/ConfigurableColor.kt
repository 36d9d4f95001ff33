/*
 * Color variant of Configurables, selected by its "$type" tag; ColorValue and AlphaValue may both
 * be null.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.SerializedName

class ConfigurableColor(
    GroupName: String,
    ConfigurationPath: String?,
    @SerializedName("ColorValue") val colorValue: String?,
    @SerializedName("AlphaValue") val alphaValue: Int?
) : Configurables(
    groupName = GroupName,
    ConfigurationPath = ConfigurationPath
)
