/*
 * Reports only the HTTP status code of a request with no body, whatever its value, including 4xx
 * and 5xx codes.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.utiles.isActive
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCodeCallback(
    private val originalCall: Call<Void>,
    private val onResult: (Int) -> Unit
) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        onResult(response.code())
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // A transport failure reaches onResult as 500, the same value a server error gives.
        if (originalCall.isActive()) onResult(HttpsURLConnection.HTTP_INTERNAL_ERROR)
    }
}
