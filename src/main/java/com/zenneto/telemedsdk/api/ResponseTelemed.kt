/*
 * Base class for Gson-mapped API responses carrying the server's status fields; isStatusCodeOk
 * treats only a StatusCode of exactly 200 as success, and isRequestStatusOk relies on it.
 */
package com.zenneto.telemedsdk.api

import com.google.gson.annotations.SerializedName

abstract class ResponseTelemed (
    @SerializedName("\$type") val type: String? = null,
    val ApplicationName: String? = null,
    @SerializedName("StatusCode") val statusCode: Int = 0,
    @SerializedName("ErrorId") val errorId: Int = 0,
    val ApplicationStatusCodeSource: String? = null,
    val ApplicationEventTableName: String? = null,
    @SerializedName("Message") val message: String? = null
){

    val isStatusCodeOk: Boolean
        get() {
            return this.statusCode == 200
        }
}
