package com.zenneto.telemedsdk.api.dto

/**
 * Chosen by Gson when "$type" matches the DTOMImage label; both values may be null.
 */
class ConfigurableImage(
    GroupName: String,
    ConfigurationPath: String?,
    val ImageUrl: String?,
    val AltText: String?
) : Configurables(
    GroupName = GroupName,
    ConfigurationPath = ConfigurationPath
)
