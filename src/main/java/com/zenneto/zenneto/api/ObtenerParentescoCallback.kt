/*
 * Maps a response to a list of Parentesco for onResult, and onResponse never passes null. A
 * missing body, a missing list or a body statusCode other than 200 all give an empty list.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.Parentesco
import android.content.Context
import com.zenneto.zenneto.api.model.ObtenerParentescoResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ObtenerParentescoCallback(
    private val context: Context,
    private val onResult: (List<Parentesco>) -> Unit,
    private val originalCall: Call<ObtenerParentescoResponse>
) : Callback<ObtenerParentescoResponse> {

    override fun onResponse(call: Call<ObtenerParentescoResponse>, response: Response<ObtenerParentescoResponse>) {
        SessionResponseHandler.handle(context, response)
        if (response.body() != null && response.body()?.statusCode == HttpsURLConnection.HTTP_OK && response.body()?.responseList != null) {
            // toMutableList copies the response list, so a caller that adds or removes items
            // leaves the body's own list untouched. The Parentesco objects themselves are shared.
            onResult(response.body()!!.responseList!!.toMutableList())
        } else {
            onResult(listOf())
        }
    }

    override fun onFailure(call: Call<ObtenerParentescoResponse>, t: Throwable) {
        // A failure is reported only while originalCall.isActive() holds. Otherwise
        // onResult is never called.
        if (originalCall.isActive()) onResult(listOf())
    }
}
