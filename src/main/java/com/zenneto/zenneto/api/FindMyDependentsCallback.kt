/*
 * Delivers the user's dependents as a list that is never null. It sends the body's responseList
 * when the body statusCode is 200 and the list is present, and an empty list otherwise. An empty
 * list therefore means both "no dependents" and "request failed". On transport failure the empty
 * list is sent only while requestCall.isActive() holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.BuscarMisDependientesResponse
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Clase Callback para manejar la respuesta del endpoint encargado de buscar los dependientes del usuario
class FindMyDependentsCallback internal constructor(
    private val context: Context,
    private val callback: (List<Dependiente>) -> Unit,
    private val requestCall: Call<*>
) : Callback<BuscarMisDependientesResponse> {

    // Se ejecuta cuando llega una respuesta (independientemente del código HTTP)
    override fun onResponse(call: Call<BuscarMisDependientesResponse>, response: Response<BuscarMisDependientesResponse>) {
        // Called for every response before the body is inspected, whatever the outcome.
        SessionResponseHandler.handle(context, response)

        // Se verifica si la respuesta fue exitosa desde la API (status 200 y lista no nula)
        val isSuccess = response.body() is BuscarMisDependientesResponse &&
                response.body()?.statusCode == 200 &&
                response.body()?.responseList != null

        // Se retorna la lista de dependientes si fue exitoso, de lo contrario lista vacía
        callback(
            if (isSuccess) response.body()!!.responseList!!
            else listOf()
        )
    }

    // Se ejecuta si ocurre un error de red o fallo en la conexión
    override fun onFailure(call: Call<BuscarMisDependientesResponse>, t: Throwable) {
        // Solo se llama al callback si la llamada no fue cancelada
        if (requestCall.isActive()) {
            callback(listOf())
        }
    }
}
