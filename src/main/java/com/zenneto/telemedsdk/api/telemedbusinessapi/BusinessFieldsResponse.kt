/*
 * Flat counterpart of BusinessFieldsLoginResponse: "ResponseList" is a plain FormField array, and
 * the status values are its own properties, keyed by their exact names.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField

class BusinessFieldsResponse(@SerializedName("ResponseList") val responseList: List<FormField>?, val ApplicationName: String?, @SerializedName("StatusCode") val statusCode: Int, val ApplicationStatusCodeSource: String?, val StatusCodeParameters: String?, val ApplicationEventTableName: String?, val ErrorId: Int, val Message: String?)
