/*
 * Response type whose only own field is the nullable ResponseEntity payload.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * code and Message are not stored here; they go straight to the ApiResponse constructor.
 */
class PedirInfoTurnoDeeplinkResponse (

        @SerializedName("ResponseEntity")
        @Expose
        val responseEntity: PedirInfoTurnoDeeplinkEntity?,

        code : Int,
        Message : String

) : ApiResponse(code, Message)
