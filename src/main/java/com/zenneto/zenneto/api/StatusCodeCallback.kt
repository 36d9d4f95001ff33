/*
 * Turns a generic StatusResponse into a Boolean after passing the response to
 * SessionResponseHandler.handle. The result is true only for a body with statusCode 200, and a
 * missing body counts as false. On failure, false is sent only while requestCall.isActive() holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.StatusResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Response

class StatusCodeCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (Boolean) -> Unit,
    private val context: Context
) : retrofit2.Callback<StatusResponse> {

    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
        SessionResponseHandler.handle(context, response)
        callback(response.body()?.statusCode == 200)
    }

    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(false)
        }
    }
}
