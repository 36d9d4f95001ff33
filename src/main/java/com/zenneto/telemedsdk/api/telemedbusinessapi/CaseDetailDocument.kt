package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A document attached to a case.
 */
class CaseDetailDocument(
    @Expose
    @SerializedName("Name")
    val name: String?
)
