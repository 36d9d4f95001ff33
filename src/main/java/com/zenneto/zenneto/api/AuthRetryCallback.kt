package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.utiles.EmailValidator
import com.zenneto.zenneto.utiles.isNotCanceled
import retrofit2.Call
import retrofit2.Response

class AuthRetryCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (Any?) -> Unit,
    private val context: Context,
    private val id: Int,
    private val code: String
) : retrofit2.Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // 201 repite la petición; otros códigos no invocan el callback
        when (EmailValidator.SessionResponseHandler.handle(context, response)) {
            200 -> callback(response.body())
            201 -> MyACApiClient.instance.getVoucher(context, id, code, callback)
            401 -> callback(null)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (requestCall.isNotCanceled()) {
            callback(null)
        }
    }

}
