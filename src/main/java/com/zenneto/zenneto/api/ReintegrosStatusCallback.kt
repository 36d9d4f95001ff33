/*
 * Reports a reimbursement update to function as an integer status: the body's statusCode when a
 * body is present, otherwise the HTTP code.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.UpdateReintegrosResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReintegrosStatusCallback(
    private val request: Call<UpdateReintegrosResponse>,
    private val function: (Int) -> Unit,
    private val context: Context?
) : Callback<UpdateReintegrosResponse> {
    override fun onFailure(call: Call<UpdateReintegrosResponse?>, t: Throwable) {
        if (request.isActive())
            // Zero marks a transport failure and is sent only while request.isActive() holds. An
            // inactive request gets no callback.
            function(0)
    }

    override fun onResponse(
        call: Call<UpdateReintegrosResponse>,
        response: Response<UpdateReintegrosResponse?>
    ) {
        // SessionResponseHandler.handle runs first, and its return value is unused. Example: an
        // HTTP 500 leaves body() null, so function receives 500.
        SessionResponseHandler.handle(context, response)
        // A missing body is reported with the response's HTTP status code.
        function(response.body()?.statusCode ?: response.code())
    }
}
