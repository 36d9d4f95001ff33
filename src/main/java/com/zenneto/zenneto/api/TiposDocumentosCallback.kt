/*
 * Delivers the document types list to function. It sends null when the call fails, the body is
 * missing, or isStatusCodeOk() is not true. Every response goes through
 * SessionResponseHandler.handle first, and its result is not used.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.TipoDocumentoCapitaResponse
import android.content.Context
import com.zenneto.zenneto.api.model.TiposDocumentosCapitaResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TiposDocumentosCallback(
    private val request: Call<TiposDocumentosCapitaResponse>,
    private val function: (List<TipoDocumentoCapitaResponse>?) -> Unit,
    private val context: Context?
) : Callback<TiposDocumentosCapitaResponse> {
    override fun onFailure(call: Call<TiposDocumentosCapitaResponse?>, t: Throwable) {
        // If request is no longer active, the failure is dropped without calling function.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<TiposDocumentosCapitaResponse>,
        response: Response<TiposDocumentosCapitaResponse>
    ) {
        SessionResponseHandler.handle(context, response)
        // Comparing with true treats a null body and a false result alike. An OK body with a null
        // responseList also yields null.
        if (response.body() != null && response.body()?.isStatusCodeOk() == true){
            function(response.body()?.responseList)
        }
        else{
            function(null)
        }
    }
}
