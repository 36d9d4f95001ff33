/*
 * Delivers the destinations list to function. It sends null when the call fails or when the body
 * is missing or not marked OK. Each response goes through SessionResponseHandler.handle before the
 * body is inspected.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.DestinoCapitaResponse
import android.content.Context
import com.zenneto.zenneto.api.model.DestinosCapitaResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DestinosCapitaCallback(
    private val request: Call<DestinosCapitaResponse>,
    private val function: (List<DestinoCapitaResponse>?) -> Unit,
    private val context: Context?
) : Callback<DestinosCapitaResponse> {
    override fun onFailure(call: Call<DestinosCapitaResponse?>, t: Throwable) {
        // An inactive request swallows the failure, so function is not called in that case.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<DestinosCapitaResponse>,
        response: Response<DestinosCapitaResponse>
    ) {
        SessionResponseHandler.handle(context, response)
        // Comparing isStatusCodeOk() with true sends a null body to the else branch. Even on
        // success, responseList may be null and is passed on as is.
        if (response.body() != null && response.body()?.isStatusCodeOk() == true){
            function(response.body()?.responseList)
        }
        else{
            function(null)
        }
    }
}
