/*
 * Reports the outcome of saving a dependent as a nullable Dependiente. A body statusCode of 201
 * returns the dependiente the caller passed in, and 200 returns the entity from the response. Any
 * other code, a missing body, or a failure while requestCall is active returns null.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.GrabarDependienteResponse
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveDependienteCallback internal constructor(
    private val context: Context,
    private val callback: (Dependiente?) -> Unit,
    private val dependiente: Dependiente,
    private val requestCall: Call<*>
) : Callback<GrabarDependienteResponse> {

    override fun onResponse(call: Call<GrabarDependienteResponse>, response: Response<GrabarDependienteResponse>) {
        SessionResponseHandler.handle(context, response)

        val apiResponse = response.body()

        when (apiResponse?.statusCode) {
            201 -> callback(dependiente)
            // The !! holds because a statusCode of 200 could only be read from a non-null body.
            200 -> callback(response.body()!!.responseEntity)
            else -> callback(null)
        }
    }

    override fun onFailure(call: Call<GrabarDependienteResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(null)
        }
    }
}
