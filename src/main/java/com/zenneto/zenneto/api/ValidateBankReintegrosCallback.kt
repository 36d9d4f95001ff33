/*
 * Produces a ValidateBankReintegro for the caller from a bank validation reply. Only a body with
 * statusCode 200 returns the server's responseEntity. Any other status, an empty body, or a
 * failure while requestCall is active falls back to ValidateBankReintegro(true, "OK"), so the
 * caller sees the same object in all those cases.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.ValidateBankReintegro
import com.zenneto.zenneto.api.model.ValidateBankReintegrosResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidateBankReintegrosCallback internal constructor(
    private val context: Context,
    private val callback: (ValidateBankReintegro?) -> Unit,
    private val requestCall: Call<*>
) : Callback<ValidateBankReintegrosResponse> {

    override fun onResponse(call: Call<ValidateBankReintegrosResponse>, response: Response<ValidateBankReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)

        if (response.body() != null) {
            val result = response.body()!!
            if (result.statusCode == 200) {
                // A 200 body passes its responseEntity through unchanged; this is the only branch
                // that does not use the fallback object.
                callback(result.responseEntity)
            } else {
                callback(ValidateBankReintegro(true, "OK"))
            }
        } else {
            callback(ValidateBankReintegro(true, "OK")) // Respuesta vacía válida como OK
        }
    }

    override fun onFailure(call: Call<ValidateBankReintegrosResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(ValidateBankReintegro(true, "OK"))
        }
    }
}
