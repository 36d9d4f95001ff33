package com.zenneto.telemedsdk.api.dto

/**
 * Chosen by Gson when "$type" matches the DTOMText label.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ConfigurableText(
    GroupName: String,
    ConfigurationPath: String?,
    val TextDefault: String,
) : Configurables(
    GroupName = GroupName,
    ConfigurationPath = ConfigurationPath
)
