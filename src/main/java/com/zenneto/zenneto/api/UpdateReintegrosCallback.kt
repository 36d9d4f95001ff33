/*
 * Reports whether updating reintegros succeeded. The response goes to
 * SessionResponseHandler.handle first, then the caller gets true only when the body exists and its
 * statusCode is 200. The HTTP code itself is not read, and failures give false only while
 * requestCall.isActive() holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.UpdateReintegrosResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateReintegrosCallback internal constructor(
    private val context: Context,
    private val callback: (Boolean) -> Unit,
    private val requestCall: Call<*>
) : Callback<UpdateReintegrosResponse> {

    override fun onResponse(call: Call<UpdateReintegrosResponse>, response: Response<UpdateReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)
        val success = response.body()?.statusCode == 200
        callback(success)
    }

    override fun onFailure(call: Call<UpdateReintegrosResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(false)
        }
    }
}
