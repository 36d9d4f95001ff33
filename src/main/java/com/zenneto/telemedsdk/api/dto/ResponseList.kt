package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.SerializedName

// The server wraps list payloads in a "$values" property
class ResponseList<T> (@SerializedName("\$values") val values: List<T>)
