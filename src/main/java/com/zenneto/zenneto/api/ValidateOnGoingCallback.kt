/*
 * Passes the responseScalar string of an on-going validation reply straight to the caller, after
 * SessionResponseHandler.handle sees the response. The status code is not checked. Null comes back
 * for a missing body, for a body without a scalar, and on failure while requestCall.isActive()
 * holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.ValidarOnGoingResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Response

class ValidateOnGoingCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (String?) -> Unit,
    private val context: Context
) : retrofit2.Callback<ValidarOnGoingResponse> {

    override fun onResponse(call: Call<ValidarOnGoingResponse>, response: Response<ValidarOnGoingResponse>) {
        SessionResponseHandler.handle(context, response)
        callback(response.body()?.responseScalar)
    }

    override fun onFailure(call: Call<ValidarOnGoingResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(null)
        }
    }
}
