package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.utiles.CallUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 客戶 ID 查詢 callback。失敗（未取消）或 body 為空時回預設 GetCustomerIDResponse。
 */
internal class CustomerIdCallback(
    private val request: Call<*>,
    private val callback: (GetCustomerIDResponse) -> Unit
) : Callback<Any> {
    /**
     * A cancelled request never gets a callback, so the caller can't be told about a call it
     * already dropped.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (CallUtils.isNotCanceled(request)) {
            callback(GetCustomerIDResponse())
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // An empty body still yields a default response object, so the caller never receives null.
        callback((response.body() as GetCustomerIDResponse?) ?: GetCustomerIDResponse())
    }
}
