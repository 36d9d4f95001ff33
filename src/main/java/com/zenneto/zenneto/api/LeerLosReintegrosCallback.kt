/*
 * Hands onResult the ReintegrosPasajeros list when the body statusCode is 200 and the list is
 * present, else null. An empty list with statusCode 200 passes through as an empty list, unlike in
 * GetMasksCallback, so callers must handle both null and empty.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.LeerLosReintegrosResponse
import com.zenneto.zenneto.api.model.ReintegrosPasajeros
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeerLosReintegrosCallback(
    private val context: Context,
    private val onResult: (List<ReintegrosPasajeros>?) -> Unit,
    private val originalCall: Call<LeerLosReintegrosResponse>
) : Callback<LeerLosReintegrosResponse> {
    override fun onResponse(call: Call<LeerLosReintegrosResponse>, response: Response<LeerLosReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)
        // The body statusCode and the list are both required, while the transport HTTP code itself
        // is not read.
        if (response.body() != null && response.body()?.statusCode == HttpsURLConnection.HTTP_OK && response.body()?.responseList != null) {
            onResult(response.body()!!.responseList)
        } else {
            onResult(null)
        }
    }

    override fun onFailure(call: Call<LeerLosReintegrosResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
