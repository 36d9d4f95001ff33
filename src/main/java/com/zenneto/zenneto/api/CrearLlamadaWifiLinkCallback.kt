/*
 * Turns a call-link creation response into a nullable string for function.
 * SessionResponseHandler.handle runs first on every response, and its return value is ignored
 * here.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.CrearLlamadaWifiLinkResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CrearLlamadaWifiLinkCallback(
    private val request: Call<CrearLlamadaWifiLinkResponse>,
    private val function: (String?) -> Unit,
    private val context: Context
) : Callback<CrearLlamadaWifiLinkResponse> {
    override fun onFailure(call: Call<CrearLlamadaWifiLinkResponse?>, t: Throwable) {
        // Null is sent only while request.isActive() holds. Otherwise the failure produces no
        // callback at all.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<CrearLlamadaWifiLinkResponse>,
        response: Response<CrearLlamadaWifiLinkResponse>
    ) {
        SessionResponseHandler.handle(context, response)
        // No statusCode check is made here. Any parsed body passes on its responseScalar, whatever
        // status it carries, and that value may itself be null.
        if (response.body() != null){
            function(response.body()!!.responseScalar)
        }
        else{
            function(null)
        }
    }
}
