/*
 * Turns a reimbursement status-update reply into true or false for the caller after
 * SessionResponseHandler.handle has seen it. A transport failure sends false only while the stored
 * request passes isActive.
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
 * 更新報帳案件狀態 callback。statusCode == 200 回 true，其他回 false。
 */
internal class UpdateReimbursementStatusCallback(
    private val context: Context,
    private val callback: (Boolean) -> Unit,
    private val request: Call<*>
) : Callback<UpdateReintegrosResponse> {
    override fun onFailure(call: Call<UpdateReintegrosResponse>, t: Throwable) {
        if (request.isActive()) {
            callback(false)
        }
    }

    override fun onResponse(call: Call<UpdateReintegrosResponse>, response: Response<UpdateReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)
        // Only a body with statusCode 200 gives true. The other two branches both send false,
        // whether the body is present with another code or is absent.
        if (response.body() != null && response.body()!!.statusCode == 200) {
            callback(true)
        } else if (response.body() != null) {
            callback(false)
        } else {
            callback(false)
        }
    }
}
