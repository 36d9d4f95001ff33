/*
 * Answers whether a link code is valid. The result is true only when the body exists, its
 * statusCode is 200 and its responseScalar equals true, so a null scalar counts as false. It does
 * not call SessionResponseHandler, and failures give false only while requestCall.isActive()
 * holds.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.ValidarLinkCodeResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidateLinkCodeCallback internal constructor(
    private val requestCall: Call<*>,
    private val callback: (Boolean) -> Unit
) : Callback<ValidarLinkCodeResponse> {

    override fun onResponse(call: Call<ValidarLinkCodeResponse>, response: Response<ValidarLinkCodeResponse>) {
        val isValid = response.body() is ValidarLinkCodeResponse &&
                response.body()?.statusCode == 200 &&
                response.body()?.responseScalar == true

        callback(isValid)
    }

    override fun onFailure(call: Call<ValidarLinkCodeResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(false)
        }
    }
}
