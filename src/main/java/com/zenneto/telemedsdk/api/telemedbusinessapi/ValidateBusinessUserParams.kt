package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  Parametros de la llamada ValidateBusinessUserParams
 */
class ValidateBusinessUserParams (
        @Expose @SerializedName("EMPRESA") val empresa: String = TelemedHelper.appName,
        @Expose @SerializedName("BusinessUser") val businessUser: Map<String, String>
)
