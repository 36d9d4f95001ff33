/*
 * Reports the reply's responseScalar value together with a status code to a (Int?, Int) lambda. It
 * branches on the code returned by SessionResponseHandler.handle, not on the raw HTTP status. When
 * the handler returns 201, a fresh MyACApiClient.getOpenReimbursements request is made with the
 * same context, idCustomer and lambda, so that later request may be the one that answers the
 * caller.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetReimbursementsOpenResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 任務列表查詢 callback。
 * - 失敗（未取消）→ callback(-1, 200)
 * - 401 → callback(0, 401)
 * - 201 → 重新呼叫 getOpenReimbursements
 * - 200 + statusCode==200 → callback(responseScalar, 200)
 * - 200 其他 → callback(0, 200)
 * - 其餘代碼不回呼
 */
internal class OpenReimbursementsCallback(
    private val request: Call<*>,
    private val callback: (Int?, Int) -> Unit,
    private val context: Context?,
    private val idCustomer: Int
) : Callback<GetReimbursementsOpenResponse> {
    override fun onFailure(call: Call<GetReimbursementsOpenResponse>, t: Throwable) {
        if (request.isActive()) {
            // The value -1 sets a transport failure apart from the 0 that is sent when the server
            // replies with a non-200 statusCode.
            callback(-1, 200)
        }
    }

    override fun onResponse(call: Call<GetReimbursementsOpenResponse>, response: Response<GetReimbursementsOpenResponse>) {
        val sessionResponseCode = SessionResponseHandler.handle(context, response)

        when (sessionResponseCode) {
            200 -> {
                val responseStatusCode = response.body()?.statusCode
                if (response.body() != null && responseStatusCode == 200) {
                    callback(response.body()!!.responseScalar, 200)
                } else {
                    callback(0, 200)
                }
            }
            201 -> {
                // The lambda is not called here; the callback of the new request answers it
                // instead.
                MyACApiClient.getOpenReimbursements(context, idCustomer, callback)
            }
            401 -> {
                callback(0, 401)
            }
        }
    }
}
