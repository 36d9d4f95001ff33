package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.SerializedName

/**
 * ConfigurationPath's field name doubles as its JSON key, so renaming it breaks parsing.
 */
open class Configurables(
    @SerializedName("\$type")
    val aaa_type: String = "",
    @SerializedName("GroupName") val groupName: String,
    val ConfigurationPath: String?
)
