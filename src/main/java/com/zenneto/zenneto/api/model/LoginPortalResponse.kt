/*
 * Login reply: the portal user entity, plus the status code and message handed to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

class LoginPortalResponse(
        val ResponseEntity: LoginPortalBody? = LoginPortalBody(),
        statusCode: Int = 0,
        message: String = "") : ApiResponse(statusCode, message)
