package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * ResponseList may be null; status code 0 and an empty message are the defaults.
 */
class ObtenerNotificacionesResponse(val ResponseList: List<ACNotificacion>?,
                                    statusCode: Int = 0,
                                    Message: String = "")
    : ApiResponse(statusCode, Message)
