package com.zenneto.zenneto.utiles

import android.content.Context
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SessionResponseHandler {

    /**
     * Returns the HTTP code of an authenticated call. 201: the API renewed the session and sent the
     * new tokens in the Authorization and x-refresh-token headers; they are saved here and the
     * caller repeats its request. 401: the session has expired.
     */
    fun handle(context: Context?, response: Response<*>): Int {
        if (response.code() == 201) {
            // A missing header is saved as an empty string, replacing the stored token.
            AppPreferences.saveTokens(context, response.headers()["Authorization"] ?: "", response.headers()["x-refresh-token"] ?: "")
        }
        // Every code is returned as it came, 201 and 401 included.
        return response.code()
    }

    // The device's local time of day, as HH:mm.
    fun getCurrentHour(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
}
