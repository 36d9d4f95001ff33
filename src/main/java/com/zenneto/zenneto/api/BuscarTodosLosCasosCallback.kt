/*
 * Collects every CasosPasajeros group from responseList and passes the list to onResult.
 * onResponse never passes null: a bad status, a missing body or a missing list gives an empty
 * list, as does a failure while originalCall.isActive() holds. Each group's customerId and
 * fullName are first copied down onto its cases.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.BuscarTodosLosCasosResponse
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuscarTodosLosCasosCallback(
    private val context: Context,
    private val onResult: (List<CasosPasajeros>) -> Unit,
    private val originalCall: Call<BuscarTodosLosCasosResponse>
) : Callback<BuscarTodosLosCasosResponse> {

    override fun onResponse(call: Call<BuscarTodosLosCasosResponse>, response: Response<BuscarTodosLosCasosResponse>) {
        SessionResponseHandler.handle(context, response)

        if (response.body() != null && response.body()?.statusCode == HttpsURLConnection.HTTP_OK && response.body()?.responseList != null) {
            // map builds a new list but holds the same group objects, whose cases are changed in
            // place. A group with null cases passes through unchanged.
            onResult(response.body()!!.responseList!!.map {
                it.cases?.forEach { item ->
                    item.customerId = it.customerId
                    item.fullName = it.fullName
                }
                it
            })
        } else {
            onResult(listOf())
        }
    }

    override fun onFailure(call: Call<BuscarTodosLosCasosResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(listOf())
    }
}
