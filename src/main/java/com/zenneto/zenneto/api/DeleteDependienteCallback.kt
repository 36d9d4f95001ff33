/*
 * Turns the reply to a delete-dependent request into a Boolean for the caller. The result is true
 * only when a body is present and its statusCode is 200. Every response first goes through
 * SessionResponseHandler.handle. A transport failure reports false only while
 * requestCall.isActive() holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.BorrarDependienteResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteDependienteCallback internal constructor(
    private val context: Context,
    private val callback: (Boolean) -> Unit,
    private val requestCall: Call<*>
) : Callback<BorrarDependienteResponse> {

    override fun onResponse(call: Call<BorrarDependienteResponse>, response: Response<BorrarDependienteResponse>) {
        SessionResponseHandler.handle(context, response)
        val isSuccess = response.body() is BorrarDependienteResponse &&
                response.body()?.statusCode == 200
        callback(isSuccess)
    }

    override fun onFailure(call: Call<BorrarDependienteResponse>, t: Throwable) {
        // When requestCall.isActive() is false, the caller gets no answer at all for this failure.
        if (requestCall.isActive()) {
            callback(false)
        }
    }
}
