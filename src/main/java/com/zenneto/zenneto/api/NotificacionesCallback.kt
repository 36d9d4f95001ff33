/*
 * Delivers the notifications list together with a status code, and the list is never null. Every
 * delivered result carries a list, which is empty when nothing usable arrived. The code passed
 * alongside it is whatever SessionResponseHandler.handle returns, so callers can react to session
 * problems even when the list is empty.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.ACNotificacion
import com.zenneto.zenneto.api.model.ObtenerNotificacionesResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NotificacionesCallback(
    private val request: Call<ObtenerNotificacionesResponse>,
    private val function: (List<ACNotificacion>, Int) -> Unit,
    private val context: Context?
) : Callback<ObtenerNotificacionesResponse> {
    override fun onFailure(call: Call<ObtenerNotificacionesResponse?>, t: Throwable) {
        if (request.isActive())
            // A transport failure while the request is active is reported as an empty list with
            // 200. This makes it look exactly like a successful empty result.
            function(emptyList<ACNotificacion>(), HttpURLConnection.HTTP_OK)
    }

    override fun onResponse(
            call: Call<ObtenerNotificacionesResponse>,
            response: Response<ObtenerNotificacionesResponse>
    ) {
        val responseEntityDb = response.body()
        // Body and list are read before the session handler runs. The handler's return value is
        // passed unchanged to function in both branches below.
        val list = responseEntityDb?.responseList
        val responseCode = SessionResponseHandler.handle(context, response)
        // Example: a body with statusCode 200 but a null responseList falls through and yields an
        // empty list with the handler's code.
        if (responseEntityDb != null && responseEntityDb.statusCode == HttpURLConnection.HTTP_OK) {
            if (list != null) {
                function(list, responseCode)
                return
            }
        }
        function(emptyList<ACNotificacion>(), responseCode)
    }
}
