/*
 * Delivers the customer id scalar as a plain Int. A missing body or scalar gives 0, and so does a
 * failure while originalCall.isActive() holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCustomerIdCallback2(
    private val originalCall: Call<GetCustomerIDResponse>,
    private val onResult: (Int) -> Unit,
    private val context: Context?
) : Callback<GetCustomerIDResponse> {

    override fun onResponse(call: Call<GetCustomerIDResponse>, response: Response<GetCustomerIDResponse>) {
        SessionResponseHandler.handle(context, response)
        // Neither the HTTP code nor a body statusCode is checked, so any decoded body with a
        // scalar counts as a result.
        onResult(response.body()?.responseScalar ?: 0)
    }

    override fun onFailure(call: Call<GetCustomerIDResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(0)
    }
}
