package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.StatusResponse
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.EmailValidator
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reduces the response to a Boolean that is true only when the body's statusCode is 200. The HTTP
 * code itself is not checked.
 */
class StatusResponseCallback(
    private val originalCall: Call<Any>,
    private val onResult: (Boolean) -> Unit,
    private val context: Context
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        EmailValidator.handle(context, response)

        if (response.body() != null && (response.body() as StatusResponse?)?.statusCode == HttpsURLConnection.HTTP_OK) {
            onResult(true)
        } else {
            onResult(false)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // This reports false only while originalCall is active. Otherwise nothing is delivered.
        if (CallUtils.isActive(originalCall)) onResult(false)
    }
}
