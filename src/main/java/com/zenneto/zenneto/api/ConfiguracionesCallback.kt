/*
 * Turns a configurations response into one callback that gets the entity map or null. Failures
 * that arrive while request is still active, and every response without a usable entity, all
 * become null. Callers therefore cannot tell a network error from an empty or rejected body.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.ObtenerConfiguracionesResponse
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ConfiguracionesCallback(
    private val request: Call<ObtenerConfiguracionesResponse>,
    private val function: (HashMap<String, Any>?) -> Unit
) : Callback<ObtenerConfiguracionesResponse> {
    override fun onFailure(call: Call<ObtenerConfiguracionesResponse?>, t: Throwable) {
        // When request.isActive() is false, the failure is dropped and function is never called
        // for this call.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<ObtenerConfiguracionesResponse>,
        response: Response<ObtenerConfiguracionesResponse>
    ) {
        val responseBody = response.body()
        // Both the parsed body and its own statusCode must be present, and statusCode must be 200.
        // A body with statusCode 500 falls through to null.
        if (responseBody != null && responseBody.statusCode == HttpURLConnection.HTTP_OK) {
            val entityConfig = responseBody.responseEntity
            if (entityConfig != null) {
                function(entityConfig)
                return
            }
        }
        function(null)
    }
}
