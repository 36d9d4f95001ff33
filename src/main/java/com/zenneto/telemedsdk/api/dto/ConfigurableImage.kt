/*
 * Image variant of Configurables; AltText has no SerializedName, so its JSON key is AltText.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.SerializedName

class ConfigurableImage(
    GroupName: String,
    ConfigurationPath: String?,
    @SerializedName("ImageUrl") val imageUrl: String?,
    val AltText: String?
) : Configurables(
    groupName = GroupName,
    ConfigurationPath = ConfigurationPath
)
