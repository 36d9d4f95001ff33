/*
 * Login form-field response: the FormField items sit inside the "$values" wrapper under
 * "ResponseList".
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.api.dto.ResponseList
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField

/**
 * Only responseList is a property; the other constructor arguments go nowhere, since
 * ResponseTelemed() is called without them.
 */
class BusinessFieldsLoginResponse(@SerializedName("ResponseList") val responseList: ResponseList<FormField>?, ApplicationName: String?, StatusCode: Int, ApplicationStatusCodeSource: String?, StatusCodeParameters: String?, ApplicationEventTableName: String?, ErrorId: Int, Message: String?): ResponseTelemed()
