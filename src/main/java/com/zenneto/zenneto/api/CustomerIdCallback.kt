/*
 * Delivers a non-null GetCustomerIDResponse to the caller, putting a default-constructed instance
 * in its place when the call fails while the request is active or when the reply has no body.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 客戶 ID 查詢 callback。失敗（未取消）或 body 為空時回預設 GetCustomerIDResponse。
 */
internal class CustomerIdCallback(
    private val request: Call<*>,
    private val callback: (GetCustomerIDResponse) -> Unit
) : Callback<GetCustomerIDResponse> {
    override fun onFailure(call: Call<GetCustomerIDResponse>, t: Throwable) {
        if (request.isActive()) {
            callback(GetCustomerIDResponse())
        }
    }

    override fun onResponse(call: Call<GetCustomerIDResponse>, response: Response<GetCustomerIDResponse>) {
        // Unlike the failure path, this path has no isActive check and no SessionResponseHandler
        // pass.
        callback(response.body() ?: GetCustomerIDResponse())
    }
}
