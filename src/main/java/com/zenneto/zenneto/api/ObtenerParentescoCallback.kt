package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.ObtenerParentescoResponse
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.EmailValidator
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Maps a response to a list for onResult, and gives an empty list whenever the body, its status or
 * its list is missing.
 */
class ObtenerParentescoCallback(
    private val context: Context,
    private val onResult: (List<Any?>) -> Unit,
    private val originalCall: Call<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        EmailValidator.handle(context, response)
        // Needs a non-null body, a statusCode of 200 and a non-null responseList. Any other case
        // falls through to the empty list.
        if (response.body() != null && (response.body() as ObtenerParentescoResponse?)?.statusCode == HttpsURLConnection.HTTP_OK && (response.body() as ObtenerParentescoResponse?)?.responseList != null) {
            onResult((response.body()!! as ObtenerParentescoResponse).responseList!!.toMutableList())
        } else {
            onResult(listOf())
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // A failure is reported only while CallUtils.isActive(originalCall) holds. Otherwise
        // onResult is never called.
        if (CallUtils.isActive(originalCall)) onResult(listOf())
    }
}
