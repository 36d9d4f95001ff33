/*
 * Reduces a reimbursement update response to a Boolean success flag for function.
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

internal class ReintegrosBooleanCallback(
    private val request: Call<UpdateReintegrosResponse>,
    private val function: (Boolean) -> Unit,
    private val context: Context?
) : Callback<UpdateReintegrosResponse> {
    override fun onFailure(call: Call<UpdateReintegrosResponse?>, t: Throwable) {
        if (request.isActive())
            // A failure on an active request reports false, the same as a rejected response. When
            // the request is inactive, nothing is reported.
            function(false)
    }

    override fun onResponse(
        call: Call<UpdateReintegrosResponse>,
        response: Response<UpdateReintegrosResponse?>
    ) {
        SessionResponseHandler.handle(context, response)
        // The result is true only when a body was parsed and its own statusCode is 200. A null
        // body, or any other code such as 400 inside the body, gives false.
        function(response.body() != null && response.body()?.statusCode == HttpURLConnection.HTTP_OK)
    }
}
