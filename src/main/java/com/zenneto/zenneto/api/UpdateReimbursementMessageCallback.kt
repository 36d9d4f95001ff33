/*
 * Reports a reimbursement-update outcome as a Boolean plus a message string, so that a failure
 * carries text. The reply first goes through SessionResponseHandler.handle. The when then uses the
 * body's message whenever a body exists, and falls back to the HTTP status message when it does
 * not.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.UpdateReintegrosResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 訊息轉發 callback。statusCode == 200 → (true, "")，
 * 否則 → (false, body.message) 或 body 為空時 (false, response.message())；
 * 失敗 → (false, t.toString())。
 */
internal class UpdateReimbursementMessageCallback(
    private val context: Context,
    private val callback: (Boolean, String) -> Unit,
    private val request: Call<*>
) : Callback<UpdateReintegrosResponse> {
    override fun onFailure(call: Call<UpdateReintegrosResponse>, t: Throwable) {
        if (request.isActive()) {
            // A transport failure passes the throwable's toString() as its message, and does so
            // only while the stored request passes isActive.
            callback(false, t.toString())
        }
    }

    override fun onResponse(call: Call<UpdateReintegrosResponse>, response: Response<UpdateReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)

        when {
            // Branch order matters, because the second branch relies on this one having already
            // taken statusCode 200. A body with statusCode 500 therefore lands there and forwards
            // its own message.
            response.body() != null && response.body()!!.statusCode == 200 -> {
                callback(true, "")
            }
            response.body() != null -> {
                callback(false, response.body()!!.message)
            }
            else -> callback(false, response.message())
        }
    }
}
