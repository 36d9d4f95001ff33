package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isCallAlive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the whole Retrofit response on, so the caller must check the status and body.
 */
internal class RawResponseCallback(
    private val request: Call<Any>,
    private val function: (Any?) -> Unit,
    private val context: Context
) : Callback<Any> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Cancelled requests get no callback.
        if (isCallAlive(request))
            function(null)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        SessionResponseHandler.handle(context, response)
        // Error responses are passed on unchanged, after session handling.
        function(response)
    }
}
