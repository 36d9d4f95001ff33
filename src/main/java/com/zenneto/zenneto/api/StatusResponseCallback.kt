/*
 * Reduces a StatusResponse to a Boolean for onResult: true only when a body is present and its
 * statusCode is 200. SessionResponseHandler.handle runs first, and its result is ignored.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.StatusResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusResponseCallback(
    private val originalCall: Call<StatusResponse>,
    private val onResult: (Boolean) -> Unit,
    private val context: Context
) : Callback<StatusResponse> {

    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
        SessionResponseHandler.handle(context, response)

        // The body statusCode decides, not the HTTP code. A failure while originalCall.isActive()
        // holds gives false.
        if (response.body() != null && response.body()?.statusCode == HttpsURLConnection.HTTP_OK) {
            onResult(true)
        } else {
            onResult(false)
        }
    }

    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(false)
    }
}
