/*
 * Text variant of Configurables carrying a TextDefault string, with group name and path passed to
 * the base class.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate")
class ConfigurableText(
    GroupName: String,
    ConfigurationPath: String?,
    @SerializedName("TextDefault") val textDefault: String,
) : Configurables(
    groupName = GroupName,
    ConfigurationPath = ConfigurationPath
)
