package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.LeerReintegroDetailResponse
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.EmailValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers responseEntity, or null when the body or entity is absent. No statusCode is checked.
 */
class LeerReintegroDetailCallback (
    private val context: Context,
    private val onResult: (reintegroDetail: Any?) -> Unit,
    private val originalCall: Call<Any>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        EmailValidator.handle(context, response)
        if (response.body() != null && (response.body() as LeerReintegroDetailResponse?)?.responseEntity != null)
            onResult((response.body()!! as LeerReintegroDetailResponse).responseEntity)
        else
            onResult(null)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Only reports null while originalCall is still active, so stale calls stay silent.
        if (CallUtils.isActive(originalCall)) onResult(null)
    }
}
