package com.zenneto.zenneto.api

import com.zenneto.zenneto.utiles.CallUtils
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the HTTP status code to onResult. A network failure becomes 500.
 */
class StatusCodeCallback2(
    private val originalCall: Call<Any>,
    private val onResult: (Int) -> Unit
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        onResult(response.code())
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // This runs only if originalCall is still active; otherwise onResult is never invoked.
        if (CallUtils.isActive(originalCall)) onResult(HttpsURLConnection.HTTP_INTERNAL_ERROR)
    }
}
