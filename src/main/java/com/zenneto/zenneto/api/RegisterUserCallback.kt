/*
 * Passes the responseScalar string of a user-registration reply to the caller. A failed call gives
 * null only while the request passes isActive.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.RegistrarUsuarioResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 註冊流程 callback。成功回 responseScalar，錯誤回 null。
 */
internal class RegisterUserCallback(
    private val request: Call<*>,
    private val callback: (String?) -> Unit
) : Callback<RegistrarUsuarioResponse> {
    override fun onFailure(call: Call<RegistrarUsuarioResponse>, t: Throwable) {
        if (request.isActive()) {
            callback(null)
        }
    }

    override fun onResponse(call: Call<RegistrarUsuarioResponse>, response: Response<RegistrarUsuarioResponse>) {
        // No status is checked here, so any reply goes straight through, and an error status
        // yields null because Retrofit leaves its body() null.
        val scalar = response.body()?.responseScalar
        callback(scalar)
    }
}
