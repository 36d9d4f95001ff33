/*
 * Reports the responseScalar string of a registration response to onResult. The Context is used
 * only to pass the response to SessionResponseHandler.handle.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.RegistrarUsuarioResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is like RegistrarUsuarioCallback, but SessionResponseHandler.handle runs first. Its return value is
 * ignored.
 */
class RegistrarUsuarioWithContextCallback(
    private val originalCall: Call<RegistrarUsuarioResponse>,
    private val onResult: (String?) -> Unit,
    private val context: Context
) : Callback<RegistrarUsuarioResponse> {
    override fun onResponse(call: Call<RegistrarUsuarioResponse>, response: Response<RegistrarUsuarioResponse>) {
        SessionResponseHandler.handle(context, response)
        // Status codes are not checked. A missing body or scalar gives null, as does a failure
        // while originalCall.isActive() holds.
        onResult(response.body()?.responseScalar)
    }

    override fun onFailure(call: Call<RegistrarUsuarioResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
