package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

/**
 * ObtenerParentesco JSON Response
 */
class ObtenerParentescoResponse(val ResponseList: List<Parentesco>,
                                statusCode: Int,
                                Message: String)
    : ApiResponse(statusCode, Message)
