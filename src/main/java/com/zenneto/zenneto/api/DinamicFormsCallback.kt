/*
 * Extracts the dynamic-form entity from a forms response and hands it, or null, to function once
 * per delivered response. SessionResponseHandler.handle sees each response first. After that, the
 * body's own statusCode decides whether the call succeeded.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.DinamicFormsEntity
import com.zenneto.zenneto.api.model.DinamicFormsEntityResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DinamicFormsCallback(
    private val request: Call<DinamicFormsEntityResponse>,
    private val function: (DinamicFormsEntity?) -> Unit,
    private val context: Context
) : Callback<DinamicFormsEntityResponse> {
    override fun onFailure(call: Call<DinamicFormsEntityResponse?>, t: Throwable) {
        // A failure that arrives after request.isActive() returns false produces no callback.
        // Callers waiting for null must not rely on getting it.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(
        call: Call<DinamicFormsEntityResponse>,
        response: Response<DinamicFormsEntityResponse>
    ) {
        SessionResponseHandler.handle(context, response)
        val responseBody: DinamicFormsEntityResponse? = response.body()
        // Example: a body with statusCode 404 yields null. Only statusCode 200 with a non-null
        // responseEntity reaches the early return.
        if (responseBody != null && responseBody.statusCode == HttpURLConnection.HTTP_OK) {
            val responseEntity = responseBody.responseEntity
            if (responseEntity != null) {
                function(responseEntity)
                // Returning here keeps the trailing function(null) from firing a second time.
                return
            }
        }
        function(null)
    }
}
