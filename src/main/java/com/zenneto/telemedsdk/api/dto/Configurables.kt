package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Field names double as JSON keys, so renaming GroupName or ConfigurationPath breaks parsing.
 */
open class Configurables(
    @SerializedName("\$type")
    val aaa_type: String = "",
    val GroupName: String,
    val ConfigurationPath: String?
)
