/*
 * Notification list response. responseList is nullable and must be checked, while statusCode and
 * Message default to 0 and empty when omitted.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class ObtenerNotificacionesResponse(@SerializedName("ResponseList") val responseList: List<ACNotificacion>?,
                                    statusCode: Int = 0,
                                    Message: String = "")
    : ApiResponse(statusCode, Message)
