/*
 * Reports to the caller whether fetching notifications succeeded, as a Boolean; the notifications
 * themselves are not passed on. Each response goes first to SessionResponseHandler.handle with a
 * possibly null context. True is then sent only for a body whose statusCode is 200. A transport
 * failure sends false only while requestCall.isActive() holds; otherwise the caller is not called.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.ObtenerNotificacionesResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Clase Callback para manejar la respuesta del endpoint que obtiene las notificaciones del usuario
class GetNotificationsCallback internal constructor(
    private val requestCall: Call<*>,
    private val callback: (Boolean) -> Unit,
    private val context: Context?
) : Callback<ObtenerNotificacionesResponse> {

    // Se ejecuta cuando llega una respuesta (independientemente del código HTTP)
    override fun onResponse(call: Call<ObtenerNotificacionesResponse>, response: Response<ObtenerNotificacionesResponse>) {
        SessionResponseHandler.handle(context, response)

        // Se verifica que el cuerpo no sea nulo y que su código de estado sea 200 (OK)
        val isSuccess = response.body() is ObtenerNotificacionesResponse &&
                response.body()?.statusCode == 200

        // Se envía el resultado booleano al callback (true si fue exitosa, false si no)
        callback(isSuccess)
    }

    // Se ejecuta cuando ocurre un error de red o la llamada fue interrumpida
    override fun onFailure(call: Call<ObtenerNotificacionesResponse>, t: Throwable) {
        // Solo se llama al callback si la llamada no fue cancelada
        if (requestCall.isActive()) {
            callback(false)
        }
    }
}
