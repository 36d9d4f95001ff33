package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.EmailValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the body through untouched, with no status check. It is null on error responses.
 */
class RawBodyCallback(
    private val originalCall: Call<Any>,
    private val onResult: (rawResponse: Any?) -> Unit,
    private val context: Context
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        EmailValidator.handle(context, response)
        onResult(response.body())
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Only reports null while originalCall is active.
        if (CallUtils.isActive(originalCall)) onResult(null)
    }
}
