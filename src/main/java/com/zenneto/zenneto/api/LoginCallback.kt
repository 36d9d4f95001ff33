/*
 * Handles the login reply without SessionResponseHandler. For a body whose isStatusCodeOk() is
 * true, it reads the access and refresh tokens from the headers and stores them with
 * AppPreferences.saveTokens. It then returns the responseEntity if the login counts as valid. Any
 * other reply, or a failure while requestCall is active, returns null.
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetLoginResponse
import com.zenneto.zenneto.api.model.GetLoginResponseEntity
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Response

class LoginCallback internal constructor(
    private val requestCall: retrofit2.Call<*>,
    private val callback: (GetLoginResponseEntity?) -> Unit,
    private val context: Context?
) : retrofit2.Callback<GetLoginResponse> {

    override fun onResponse(call: Call<GetLoginResponse>, response: Response<GetLoginResponse>) {
        // Verificamos si la respuesta tiene cuerpo y un código de estado correcto
        if (response.body() != null && response.body()?.isStatusCodeOk() == true) {
            // Both start empty, so a missing header leaves a blank token that fails the isValid
            // check.
            var accessToken = ""
            var refreshToken = ""

            // Extraemos los tokens desde los headers si están presentes
            for (header in response.headers()) {
                // Names match case-insensitively, and a repeated header keeps its last value.
                if (header.first.equals("Authorization", ignoreCase = true)) accessToken = header.second
                if (header.first.equals("x-refresh-token", ignoreCase = true)) refreshToken = header.second
            }

            // Guardamos los tokens
            AppPreferences.saveTokens(context, accessToken, refreshToken)

            val responseEntity = response.body()!!.responseEntity

            // Los resultados 5 y 403 se devuelven aunque falten los tokens
            val isBlockRequest = responseEntity?.result == 5
            val isBlockedUser = responseEntity?.result == 403

            // Example: result 5 with no Authorization header is still returned, while result 0
            // with only an access token gives null.
            val isValid =
                isBlockRequest || isBlockedUser || (accessToken.isNotBlank() && refreshToken.isNotBlank())

            callback(if (isValid) responseEntity else null)

        } else {
            callback(null)
        }
    }

    override fun onFailure(call: Call<GetLoginResponse>, t: Throwable) {
        if (requestCall.isActive()) {
            callback(null)
        }
    }

}
