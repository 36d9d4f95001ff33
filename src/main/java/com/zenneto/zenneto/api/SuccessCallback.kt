/*
 * Maps a GrabarRelacionBeneficiarioResponse reply to true or null for the caller. Success is
 * judged only by the isResponseOk extension, after SessionResponseHandler.handle has seen the
 * reply.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.GrabarRelacionBeneficiarioResponse
import android.content.Context
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.isResponseOk
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Boolean-result callback，成功回 true，否則回 null。
 */
internal class SuccessCallback(
    private val request: Call<*>,
    private val callback: (Boolean?) -> Unit,
    private val context: Context
) : Callback<GrabarRelacionBeneficiarioResponse> {
    override fun onFailure(call: Call<GrabarRelacionBeneficiarioResponse>, t: Throwable) {
        if (request.isActive()) {
            // The guard uses the constructor's request rather than the call argument, so no answer
            // is sent for this failure when that request is not active.
            callback(null)
        }
    }

    override fun onResponse(call: Call<GrabarRelacionBeneficiarioResponse>, response: Response<GrabarRelacionBeneficiarioResponse>) {
        SessionResponseHandler.handle(context, response)
        // Success depends only on isResponseOk; cancellation aside,
        // every other outcome gives null.
        callback(if (response.isResponseOk()) true else null)
    }
}
