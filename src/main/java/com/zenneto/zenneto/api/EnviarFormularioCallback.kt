/*
 * Reports the result of submitting a form. On success function gets the response entity, and
 * otherwise null. Each response goes to SessionResponseHandler.handle first, whose return value is
 * ignored, and then the parsed body is checked.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.EnviarFormularioEntityResponse
import android.content.Context
import com.zenneto.zenneto.api.model.EnviarFormularioResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EnviarFormularioCallback(
    private val request: Call<EnviarFormularioResponse>,
    private val function: (EnviarFormularioEntityResponse?) -> Unit,
    private val context: Context
) : Callback<EnviarFormularioResponse> {
    override fun onFailure(call: Call<EnviarFormularioResponse?>, t: Throwable) {
        // Null is reported only while the request is active. An inactive request gets no callback.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<EnviarFormularioResponse>,
        response: Response<EnviarFormularioResponse>
    ) {
        SessionResponseHandler.handle(context, response)
        val responseBody: EnviarFormularioResponse? = response.body()
        // Retrofit leaves body() null for non-2xx replies. Success therefore needs both a 2xx
        // transport code and statusCode 200 inside the body.
        if (responseBody != null && responseBody.statusCode == HttpURLConnection.HTTP_OK) {
            val responseEntity = responseBody.responseEntity
            if (responseEntity != null) {
                // The early return stops the fallback null call below from also running.
                function(responseEntity)
                return
            }
        }
        function(null)
    }
}
