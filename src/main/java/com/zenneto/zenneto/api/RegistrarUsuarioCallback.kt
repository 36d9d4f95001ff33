/*
 * Reports the responseScalar string of a registration response. It gives null when there is no
 * body or scalar, or when a failure occurs while originalCall.isActive() holds. Neither the HTTP
 * status nor the body status is examined, and no session handling runs.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.RegistrarUsuarioResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrarUsuarioCallback(
    private val originalCall: Call<RegistrarUsuarioResponse>,
    private val onResult: (String?) -> Unit
) : Callback<RegistrarUsuarioResponse> {
    override fun onResponse(call: Call<RegistrarUsuarioResponse>, response: Response<RegistrarUsuarioResponse>) {
        onResult(response.body()?.responseScalar)
    }

    override fun onFailure(call: Call<RegistrarUsuarioResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
