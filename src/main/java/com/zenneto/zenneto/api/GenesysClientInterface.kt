/*
 * Retrofit declaration for a single POST that creates a video session, sending
 * CreateSessionRequest without a header map and returning a Call.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.CreateSessionRequest
import com.zenneto.zenneto.api.model.CreateSessionResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GenesysClientInterface {
    /** Crea una nueva session de video. */
    @POST("api/tcxvideo/createvideosession")
    fun createSession(@Body request: CreateSessionRequest): Call<CreateSessionResponse>
}
