/*
 * Hands the ReqResponse entity of a requirements query to the caller after
 * SessionResponseHandler.handle has seen the reply. A failed call gives null only while the stored
 * request passes isActive.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.ReqResponse
import android.content.Context
import com.zenneto.zenneto.api.model.GetRequirementsResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 需求清單查詢 callback。錯誤回 null。
 */
internal class RequirementsCallback(
    private val request: Call<*>,
    private val callback: (ReqResponse?) -> Unit,
    private val context: Context?
) : Callback<GetRequirementsResponse> {
    override fun onFailure(call: Call<GetRequirementsResponse>, t: Throwable) {
        if (request.isActive()) {
            callback(null)
        }
    }

    override fun onResponse(call: Call<GetRequirementsResponse>, response: Response<GetRequirementsResponse>) {
        SessionResponseHandler.handle(context, response)
        // The handler's returned code is discarded, so the caller sees a session outcome only as a
        // null entity.
        callback(response.body()?.responseEntity)
    }
}
