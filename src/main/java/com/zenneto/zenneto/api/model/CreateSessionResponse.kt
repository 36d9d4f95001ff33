/*
 * Receives the session-creation reply parsed by Gson; all three fields are nullable, so a reply
 * lacking any of them still parses.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateSessionResponse(
    @Expose
    @SerializedName("msg")
    val msg: String?,
    @Expose
    @SerializedName("sesionvideo")
    val sesionvideo: String?,
    @Expose
    @SerializedName("errors")
    val errors: List<CreateSessionResponseError>?
)
