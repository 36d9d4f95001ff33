/*
 * Hands the whole GetReimbursementsTypesResponse body to onResult without inspecting it, after
 * SessionResponseHandler.handle has seen the response. Retrofit gives a null body when none was
 * decoded, for example on a non-2xx status. A failure while originalCall.isActive() holds also
 * reports null.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.GetReimbursementsTypesResponse
import android.content.Context
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawBodyCallback(
    private val originalCall: Call<GetReimbursementsTypesResponse>,
    private val onResult: (rawResponse: GetReimbursementsTypesResponse?) -> Unit,
    private val context: Context?
) : Callback<GetReimbursementsTypesResponse> {

    override fun onResponse(call: Call<GetReimbursementsTypesResponse>, response: Response<GetReimbursementsTypesResponse>) {
        SessionResponseHandler.handle(context, response)
        onResult(response.body())
    }

    override fun onFailure(call: Call<GetReimbursementsTypesResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
