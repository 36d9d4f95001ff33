/*
 * Maps a beneficiary lookup reply to a nullable BuscarBeneficiarioResponseEntity for the caller. A
 * body statusCode of 404 is answered with a placeholder entity rather than null, so the caller can
 * tell "not found" apart from an error. Otherwise the entity is passed only when isResponseOk() is
 * true. Anything else, and a failure while requestCall is active, yields null.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.BuscarBeneficiarioMessage
import com.zenneto.zenneto.api.model.BuscarBeneficiarioResponse
import com.zenneto.zenneto.api.model.BuscarBeneficiarioResponseEntity
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.isResponseOk
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback para procesar la búsqueda de un beneficiario
class FindBeneficiaryCallback internal constructor(
    private val requestCall: Call<*>,
    private val callback: (BuscarBeneficiarioResponseEntity?) -> Unit,
    private val context: Context
) : Callback<BuscarBeneficiarioResponse> {

    override fun onResponse(call: Call<BuscarBeneficiarioResponse>, response: Response<BuscarBeneficiarioResponse>) {
        SessionResponseHandler.handle(context, response)

        val myResponse = response.body()

        // This reads the statusCode inside the body, not the HTTP code. It runs before the
        // isResponseOk check, so a 404 body never reaches that branch.
        if (myResponse?.statusCode == 404) {
            // Sin beneficiario encontrado se devuelve una entidad vacía
            callback(
                BuscarBeneficiarioResponseEntity(
                    0,
                    null,
                    BuscarBeneficiarioMessage("", 0)
                )
            )
            return
        }

        val responseEntity = if (response.isResponseOk()) {
            response.body()?.responseEntity
        } else {
            null
        }

        callback(responseEntity)
    }

    override fun onFailure(call: Call<BuscarBeneficiarioResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(null)
        }
    }

}
