/*
 * Reduces the customer-id reply to a Boolean that is true only when the body exists with
 * statusCode 200, so a missing body or any other code gives false. The context may be null and is
 * passed as is to SessionResponseHandler.handle. Failures report false only while
 * requestCall.isActive() holds.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Response

class GetCustomerIdCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (Boolean) -> Unit,
    private val context: Context?
) : retrofit2.Callback<GetCustomerIDResponse> {

    override fun onResponse(call: Call<GetCustomerIDResponse>, response: Response<GetCustomerIDResponse>) {
        SessionResponseHandler.handle(context, response)
        callback(response.body()?.statusCode == 200)
    }

    override fun onFailure(call: Call<GetCustomerIDResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(false)
        }
    }
}
