/*
 * Status reply adding an optional application name to ApiResponse; every argument has a default,
 * so it can be built empty.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

class StatusResponse(
    val ApplicationName: String? = null,
    statusCode: Int = 0,
    Message: String ="") : ApiResponse(statusCode, Message)
