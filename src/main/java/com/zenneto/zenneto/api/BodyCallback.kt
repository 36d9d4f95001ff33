package com.zenneto.zenneto.api

import com.zenneto.zenneto.utiles.isNotCanceled
import retrofit2.Call
import retrofit2.Response

class BodyCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (Any?) -> Unit
) : retrofit2.Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        callback(response.body())
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (requestCall.isNotCanceled()) {
            callback(null)
        }
    }

}
