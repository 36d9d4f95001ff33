/*
 * Turns the reply of a bank-account update call into a nullable UpdateBankAccount for the caller's
 * lambda. A transport failure reports null only while the stored request passes isActive, and any
 * HTTP reply first goes through SessionResponseHandler.handle, whose result is ignored.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount
import android.content.Context
import com.zenneto.zenneto.api.model.LeerUpdateBankReintegrosResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 銀行帳戶更新 callback。失敗或 responseEntity 為空回 null。
 */
internal class BankUpdateCallback(
    private val context: Context,
    private val callback: (UpdateBankAccount?) -> Unit,
    private val request: retrofit2.Call<*>
) : Callback<LeerUpdateBankReintegrosResponse> {
    /**
     * The guard checks the constructor's request, not the call argument.
     */
    override fun onFailure(call: Call<LeerUpdateBankReintegrosResponse>, t: Throwable) {
        if (request.isActive()) {
            callback(null)
        }
    }

    override fun onResponse(call: Call<LeerUpdateBankReintegrosResponse>, response: Response<LeerUpdateBankReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)
        // Retrofit leaves body() null for non-2xx replies, so an error status such as 401 also
        // reaches the lambda as null.
        callback(response.body()?.responseEntity)
    }
}
