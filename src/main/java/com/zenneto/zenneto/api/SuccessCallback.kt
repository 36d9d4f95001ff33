package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.CrashlyticsHelper
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Boolean-result callback，成功回 true，否則回 null。
 */
internal class SuccessCallback(
    private val request: Call<*>,
    private val callback: (Boolean?) -> Unit,
    private val context: Context
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (CallUtils.isNotCanceled(request)) {
            callback(null)
        }
    }

    /**
     * Session handling always runs first, and the callback gets true or null but never false.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        SessionResponseHandler.handle(context, response)
        // Success depends only on CrashlyticsHelper.isSuccessfulResponse; cancellation aside,
        // every other outcome gives null.
        callback(if (CrashlyticsHelper.isSuccessfulResponse(response)) true else null)
    }
}
