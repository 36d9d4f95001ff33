/*
 * Passes the Mask list from a response to onResult, or null when there is none. An empty list is
 * also reported as null, so callers see either a non-empty list or null.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetMasksResponse
import com.zenneto.zenneto.api.model.Mask
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMasksCallback(
    private val context: Context?,
    private val onResult: (List<Mask>?) -> Unit,
    private val originalCall: Call<GetMasksResponse>
) : Callback<GetMasksResponse> {

    override fun onResponse(call: Call<GetMasksResponse>, response: Response<GetMasksResponse>) {
        SessionResponseHandler.handle(context, response)
        // No HTTP code or body statusCode is checked. Only whether responseList is present and
        // non-empty decides.
        if (response.body() != null && response.body()?.responseList != null && !response.body()?.responseList!!.isEmpty()) {
            onResult(response.body()!!.responseList)
        } else {
            onResult(null)
        }
    }

    override fun onFailure(call: Call<GetMasksResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
