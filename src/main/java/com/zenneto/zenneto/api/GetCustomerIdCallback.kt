package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.utiles.EmailValidator
import com.zenneto.zenneto.utiles.isNotCanceled
import retrofit2.Call
import retrofit2.Response

class GetCustomerIdCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (Boolean) -> Unit,
    private val context: Context
) : retrofit2.Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        EmailValidator.SessionResponseHandler.handle(context, response)
        callback(response.body()?.let { it as? GetCustomerIDResponse }?.statusCode == 200)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (requestCall.isNotCanceled()) {
            callback(false)
        }
    }
}
