/*
 * Forwards the validation response body to the callback whatever its status; Retrofit gives a null
 * body for non-2xx responses.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.ValidateVoucherResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Response

class BodyCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (ValidateVoucherResponse?) -> Unit
) : retrofit2.Callback<ValidateVoucherResponse> {

    override fun onResponse(call: Call<ValidateVoucherResponse>, response: Response<ValidateVoucherResponse>) {
        callback(response.body())
    }

    override fun onFailure(call: Call<ValidateVoucherResponse>, t: Throwable) {
        // When requestCall is no longer active, the failure is dropped and the callback never
        // runs.
        if (requestCall.isActive()) {
            callback(null)
        }
    }

}
