package com.zenneto.telemedsdk.api

import com.google.gson.annotations.SerializedName

/**
 * Base for API response bodies. The "$type" JSON key maps to type.
 */
abstract class ResponseTelemed (
    @SerializedName("\$type") val type: String? = null,
    val ApplicationName: String? = null,
    val StatusCode: Int = 0,
    val ErrorId: Int = 0,
    val ApplicationStatusCodeSource: String? = null,
    val ApplicationEventTableName: String? = null,
    val Message: String? = null
){

    val isStatusCodeOk: Boolean
        get() {
            // Only exactly 200 counts. A missing StatusCode stays 0 and is treated as not OK.
            return this.StatusCode == 200
        }
}
