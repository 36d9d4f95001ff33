/*
 * Handles the response to a voucher request by letting SessionResponseHandler.handle reduce it to
 * a status, then acting on that status with the stored context, id, code and callback. Network
 * failures pass null to the callback, but only while requestCall still counts as active.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.ObtenerVoucherResponse
import android.content.Context
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Response

class AuthRetryCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (ObtenerVoucherResponse?) -> Unit,
    private val context: Context?,
    private val id: Int,
    private val code: String?
) : retrofit2.Callback<ObtenerVoucherResponse> {

    override fun onResponse(call: Call<ObtenerVoucherResponse>, response: Response<ObtenerVoucherResponse>) {
        // 201 repite la petición; otros códigos no invocan el callback
        when (SessionResponseHandler.handle(context, response)) {
            200 -> callback(response.body())
            // The retry reuses the same id, code and callback, so its result reaches the original
            // caller.
            201 -> MyACApiClient.getVoucher(context, id, code, callback)
            401 -> callback(null)
        }
    }

    override fun onFailure(call: Call<ObtenerVoucherResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(null)
        }
    }

}
