/*
 * Holds one titled group of text lines within a case detail.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Title may be null, while data is a non-null array.
 */
class CaseDetailDetail(
    @Expose
    @SerializedName("Title")
    val title: String?,
    @Expose
    @SerializedName("Data")
    val data: Array<String>
)
