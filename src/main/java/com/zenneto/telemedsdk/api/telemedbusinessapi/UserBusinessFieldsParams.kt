package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  Parametros de la llamada UserBusinessFieldsParams
 */
class UserBusinessFieldsParams (
    @Expose @SerializedName("BusinessUser")          val businessUser: BusinessUserFieldsParams
)
