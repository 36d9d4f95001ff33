/*
 * Turns a recipe-data response into one nullable DataRecipeResponse for onResult: the body on HTTP
 * 200, null otherwise. SessionResponseHandler.handle sees every response first, and its return
 * value is ignored.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.DataRecipeResponse
import android.content.Context
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BodyCallback2(
    private val originalCall: Call<DataRecipeResponse>,
    private val onResult: (DataRecipeResponse?) -> Unit,
    private val context: Context
) : Callback<DataRecipeResponse> {
    override fun onResponse(call: Call<DataRecipeResponse>, response: Response<DataRecipeResponse>) {
        SessionResponseHandler.handle(context, response)

        // The transport code is checked here, not a statusCode field in the body, so a 200 with no
        // decoded body still yields null.
        if (response.code() == HttpsURLConnection.HTTP_OK) {
            onResult(response.body())
        } else {
            onResult(null)
        }
    }

    override fun onFailure(call: Call<DataRecipeResponse>, t: Throwable) {
        if (originalCall.isActive()) onResult(null)
    }
}
