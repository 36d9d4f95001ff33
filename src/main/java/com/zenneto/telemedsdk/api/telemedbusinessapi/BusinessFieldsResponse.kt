package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField

/**
 * Plain list of form fields with status fields, without a "$values" wrapper or the ResponseTelemed
 * base.
 */
class BusinessFieldsResponse(val ResponseList: List<FormField>?, val ApplicationName: String?, val StatusCode: Int, val ApplicationStatusCodeSource: String?, val StatusCodeParameters: String?, val ApplicationEventTableName: String?, val ErrorId: Int, val Message: String?)
