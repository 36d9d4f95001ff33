/*
 * Maps a generic status response to a success flag. Although function accepts Boolean?, every path
 * here passes true or false.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.StatusResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StatusBooleanCallback(
    private val request: Call<StatusResponse>,
    private val function: (Boolean?) -> Unit,
    private val context: Context?
) : Callback<StatusResponse> {
    override fun onFailure(call: Call<StatusResponse?>, t: Throwable) {
        if (request.isActive())
            // False is sent for failures only while request is active. Otherwise nothing is sent.
            function(false)
    }

    override fun onResponse(
        call: Call<StatusResponse>,
        response: Response<StatusResponse?>
    ) {
        SessionResponseHandler.handle(context, response)
        // Success needs a parsed body whose statusCode is 200. An HTTP 200 reply with statusCode
        // 409 in its body gives false.
        function(response.body() != null && response.body()?.statusCode == HttpURLConnection.HTTP_OK)
    }
}
