/*
 * Reduces a StatusResponse reply to a success flag plus the code returned by
 * SessionResponseHandler.handle. This keeps the session outcome apart from the body's own
 * statusCode.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.StatusResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通用 status callback，回 Boolean success + ResponseCode。
 */
internal class StatusCallback(
    private val request: Call<*>,
    private val callback: (Boolean, Int) -> Unit,
    private val context: Context?
) : Callback<StatusResponse> {
    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
        if (request.isActive()) {
            // A transport failure reports 200 as the code, so only the false flag marks it.
            callback(false, 200)
        }
    }

    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
        val code = SessionResponseHandler.handle(context, response)
        // A missing body counts as statusCode 0. A null body therefore gives false, and a body
        // with statusCode 500 gives false along with the handler's code.
        callback(200 == (response.body()?.statusCode ?: 0), code)
    }
}
