/*
 * Loads the home data and keeps a copy through AppPreferences, so a failed refresh can fall back
 * to the last saved home. The code returned by SessionResponseHandler.handle picks the path. On
 * 200 it delivers fresh or saved data. On 201 it issues a new getHome request with the same idCu,
 * code, location and function. On 401 it reports null, and on any other code it delivers nothing.
 */
package com.zenneto.zenneto.api

import android.content.Context
import android.location.Location
import com.zenneto.zenneto.api.model.ObtenerHomeResponse
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ObtenerHomeCallback(
    private val request: Call<ObtenerHomeResponse>,
    private val context: Context?,
    private val function: (ObtenerHomeResponse?, Int) -> Unit,
    private val idCu: Int,
    private val code: String?,
    private val location: Location?
) : Callback<ObtenerHomeResponse> {
    override fun onFailure(call: Call<ObtenerHomeResponse?>, t: Throwable) {
        if (request.isActive()) {
            // If a saved home exists, it is passed through AppPreferences.clearTurnTokens and
            // reported with 200. With no saved home, or with an inactive request, function gets
            // null with code 0.
            if (AppPreferences.getSavedHome(context) != null) {
                function(AppPreferences.clearTurnTokens(context), HttpURLConnection.HTTP_OK)
                return
            }
        }
        function(null, 0)
    }

    override fun onResponse(
        call: Call<ObtenerHomeResponse>,
        response: Response<ObtenerHomeResponse?>
    ) {
        // The empty default only matters when body() is null. responseEntityDb is saved and
        // delivered only in the branch where body() was non-null, so there it is that same body.
        val responseEntityDb = response.body() ?: ObtenerHomeResponse()
        when (SessionResponseHandler.handle(context, response)) {
            HttpURLConnection.HTTP_OK -> {
                val responseBody = response.body()
                if (responseBody != null && responseBody.statusCode == HttpURLConnection.HTTP_OK) {
                    val responseEntity = responseBody.responseEntity
                    if (responseEntity != null) {
                        // Saving before calling function lets a later failure fall back to this
                        // response.
                        AppPreferences.saveHome(context, responseEntityDb)
                        function(responseEntityDb, HttpURLConnection.HTTP_OK)
                        return
                    }
                }
                // A 200 without a usable entity still answers 200. It sends the saved home if that
                // has an entity, and null otherwise.
                if (AppPreferences.getSavedHome(context)?.responseEntity != null) {
                    function(
                        AppPreferences.getSavedHome(context),
                        HttpURLConnection.HTTP_OK
                    )
                } else {
                    function(null, HttpURLConnection.HTTP_OK)
                }
            }

            // Re-runs the whole request through MyACApiClient.getHome with this same function, so
            // the caller gets a single eventual answer. Repeated 201s repeat the request.
            HttpURLConnection.HTTP_CREATED -> MyACApiClient
                .getHome(context, idCu, code, location, function)

            401 -> function(null, 401)
            else -> {}
        }
    }
}
