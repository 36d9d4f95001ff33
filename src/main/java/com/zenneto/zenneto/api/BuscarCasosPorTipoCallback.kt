/*
 * Unwraps a cases-by-type response into its CasosPasajeros entity and hands it to onResult. Before
 * that, the entity's customerId and fullName are copied onto each of its cases. A missing body, a
 * body statusCode other than 200, or a failure while originalCall.isActive() holds gives null.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.BuscarCasosPorTipoResponse
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuscarCasosPorTipoCallback(
    private val context: Context,
    private val onResult: (CasosPasajeros?) -> Unit,
    private val originalCall: Call<BuscarCasosPorTipoResponse>
) : Callback<BuscarCasosPorTipoResponse> {

    override fun onResponse(call: Call<BuscarCasosPorTipoResponse>, response: Response<BuscarCasosPorTipoResponse>) {
        SessionResponseHandler.handle(context, response)

        if (response.body() != null && response.body()?.statusCode == HttpsURLConnection.HTTP_OK) {
            // let runs even when responseEntity is null, so a 200 body without an entity reaches
            // onResult as null. The cases are changed in place, not copied.
            response.body()?.responseEntity.let { item ->
                item?.cases?.forEach {
                    it.customerId = item.customerId
                    it.fullName = item.fullName
                }
                onResult(item)
            }
        } else {
            onResult(null)
        }
    }

    override fun onFailure(call: Call<BuscarCasosPorTipoResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
