/*
 * Response to accepting terms; it adds no fields and only forwards its constructor arguments to
 * ResponseTelemed.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.ResponseTelemed

/**
 * Argument order differs from parameter order: errorId goes fourth, ahead of statusCodeParameters
 * and applicationEventTableName, so keep it aligned with ResponseTelemed.
 */
class AcceptUserTermsAndConditionsResponse(
        applicationName: String?,
        applicationStatusCodeSource: String?,
        statusCode: Int,
        statusCodeParameters: String?,
        applicationEventTableName: String?,
        errorId: Int,
        Message: String) : ResponseTelemed(
        applicationName,
        applicationStatusCodeSource,
        statusCode,
        errorId,
        statusCodeParameters,
        applicationEventTableName,
        Message)
