/*
 * Passes the countries list to function, or null when the call fails or isResponseOk() rejects the
 * response. SessionResponseHandler.handle is called on every response before that decision.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.ObtenerPaisesResponse
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.utiles.isResponseOk
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PaisesCallback(
    private val request: Call<ObtenerPaisesResponse>,
    private val function: (List<ACCountry>?) -> Unit,
    private val context: Context
) : Callback<ObtenerPaisesResponse> {
    override fun onFailure(call: Call<ObtenerPaisesResponse?>, t: Throwable) {
        // Failures on an inactive request call nothing.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<ObtenerPaisesResponse>,
        response: Response<ObtenerPaisesResponse>
    ) {
        SessionResponseHandler.handle(context, response)
        // Even when isResponseOk() is true, responseList may be null and is passed on unchanged.
        function(
            if (response.isResponseOk()) response.body()?.responseList else null
        )
    }
}
