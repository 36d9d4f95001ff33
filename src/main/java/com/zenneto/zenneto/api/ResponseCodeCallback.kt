package com.zenneto.zenneto.api

import com.zenneto.zenneto.utiles.CallUtils
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the bare HTTP status code to onResult and never looks at the body.
 */
class ResponseCodeCallback(
    private val originalCall: Call<Any>,
    private val onResult: (Int) -> Unit
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        onResult(response.code())
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // A transport failure is reported as 500, and only while originalCall is active.
        if (CallUtils.isActive(originalCall)) onResult(HttpsURLConnection.HTTP_INTERNAL_ERROR)
    }
}
