package com.zenneto.telemedsdk.api.dto

/**
 * Chosen by Gson when "$type" matches the DTOMColors label; both values may be null.
 */
class ConfigurableColor(
    GroupName: String,
    ConfigurationPath: String?,
    val ColorValue: String?,
    val AlphaValue: Int?
) : Configurables(
    GroupName = GroupName,
    ConfigurationPath = ConfigurationPath
)
