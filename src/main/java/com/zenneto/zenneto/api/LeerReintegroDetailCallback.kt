/*
 * Delivers the single LeerReintegroDetailInfo entity of a reimbursement-detail response. It gives
 * null when the body or entity is missing, or when the call fails while originalCall.isActive()
 * holds.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.LeerReintegroDetailInfo
import android.content.Context
import com.zenneto.zenneto.api.model.LeerReintegroDetailResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeerReintegroDetailCallback (
    private val context: Context,
    private val onResult: (reintegroDetail: LeerReintegroDetailInfo?) -> Unit,
    private val originalCall: Call<LeerReintegroDetailResponse>
) : Callback<LeerReintegroDetailResponse> {
    override fun onResponse(call: Call<LeerReintegroDetailResponse>, response: Response<LeerReintegroDetailResponse>) {
        SessionResponseHandler.handle(context, response)
        // Unlike the list callbacks, no statusCode is read here: any body that carries an entity
        // is passed on, whatever the HTTP or body status.
        if (response.body() != null && response.body()?.responseEntity != null)
            onResult(response.body()!!.responseEntity)
        else
            onResult(null)
    }

    override fun onFailure(call: Call<LeerReintegroDetailResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
