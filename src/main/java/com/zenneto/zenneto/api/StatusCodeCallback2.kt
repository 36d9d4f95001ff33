/*
 * Passes the raw HTTP status code of a Void request to onResult. There is no session handling and
 * no body to read.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.utiles.isActive
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusCodeCallback2(
    private val originalCall: Call<Void>,
    private val onResult: (Int) -> Unit
) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        onResult(response.code())
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // When the call fails and originalCall.isActive() holds, 500 is reported in place of a
        // status code.
        if (originalCall.isActive()) onResult(HttpsURLConnection.HTTP_INTERNAL_ERROR)
    }
}
