package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.RegistrarUsuarioResponse
import com.zenneto.zenneto.utiles.CallUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards responseScalar with no status check. A null body gives null.
 */
class RegistrarUsuarioCallback(
    private val originalCall: Call<Any>,
    private val onResult: (Any?) -> Unit
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        onResult((response.body() as RegistrarUsuarioResponse?)?.responseScalar)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Only reports null while originalCall is active.
        if (CallUtils.isActive(originalCall)) onResult(null)
    }
}
