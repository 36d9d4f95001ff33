/*
 * Passes the PedirInfoTurnoDeeplinkEntity of the response to onResult, or null. No Context is
 * taken and SessionResponseHandler is never called, so this request skips session handling.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplinkEntity
import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplinkResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PedirInfoTurnoDeeplinkCallback(
    private val originalCall: Call<PedirInfoTurnoDeeplinkResponse>,
    private val onResult: (PedirInfoTurnoDeeplinkEntity?) -> Unit
) : Callback<PedirInfoTurnoDeeplinkResponse> {
    override fun onResponse(call: Call<PedirInfoTurnoDeeplinkResponse>, response: Response<PedirInfoTurnoDeeplinkResponse>) {
        // Status codes are ignored. A body without an entity also yields null.
        if (response.body() != null)
            onResult(response.body()?.responseEntity)
        else
            onResult(null)
    }

    override fun onFailure(call: Call<PedirInfoTurnoDeeplinkResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
