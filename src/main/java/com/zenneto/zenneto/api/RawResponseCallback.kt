/*
 * Passes the whole Retrofit Response of a reimbursement creation to function and leaves the status
 * and body checks to the caller. SessionResponseHandler.handle still runs on it first.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.CreateNewReimbursementResponse
import android.content.Context
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RawResponseCallback(
    private val request: Call<CreateNewReimbursementResponse>,
    private val function: (Response<CreateNewReimbursementResponse>?) -> Unit,
    private val context: Context
) : Callback<CreateNewReimbursementResponse> {
    override fun onFailure(call: Call<CreateNewReimbursementResponse>, t: Throwable) {
        // Null means a transport failure, and it is sent only while request.isActive() holds.
        if (request.isActive())
            function(null)
    }

    override fun onResponse(call: Call<CreateNewReimbursementResponse>, response: Response<CreateNewReimbursementResponse>) {
        SessionResponseHandler.handle(context, response)
        // Error responses are passed on too, so a non-null argument does not mean success.
        function(response)
    }
}
