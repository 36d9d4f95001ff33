/*
 * Reply of validateQuota: the nullable ResponseScalar holds a ValidateQuotaScalar. The status
 * values and the four extra strings go to ResponseTelemed, where extra1 to extra4 become its type
 * and application fields.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName
import com.zenneto.telemedsdk.api.ResponseTelemed

    class ValidateQuotaResponse(
            @SerializedName("ResponseScalar") val responseScalar: ValidateQuotaScalar?,
            extra1: String?,
            extra2: String?,
            statusCode: Int,
            extra3: String?,
            extra4: String?,
            errorId: Int,
            message: String
) : ResponseTelemed(
        statusCode = statusCode,
        errorId = errorId,
        message = message,
        type = extra1,
        ApplicationName = extra2,
        ApplicationStatusCodeSource = extra3,
        ApplicationEventTableName = extra4
)
