/*
 * Reads the open-case count for caseType and reports it with a code. It branches on the value
 * SessionResponseHandler.handle returns, not on the raw HTTP code. The pair is (responseScalar,
 * 200) for a good body, (0, 200) for a bad one and (0, 401) for an invalid token. A failure while
 * originalCall.isActive() holds gives (-1, 200).
 */
package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.GetCasesOpenResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports (scalar, code) pairs keyed on the code returned by SessionResponseHandler.handle. Any code other
 * than 200, 201 or 401 delivers nothing.
 */
class GetCasesOpenCallback(
    private val originalCall: Call<GetCasesOpenResponse>,
    private val onResult: (responseScalar: Int?, responseCode: Int?) -> Unit,
    private val context: Context?,
    private val caseType: Int
) : Callback<GetCasesOpenResponse> {

    override fun onResponse(call: Call<GetCasesOpenResponse>, response: Response<GetCasesOpenResponse>) {
        val responseCode = 200
        val statusCode = 0
        val invalidToken = 401
        when (SessionResponseHandler.handle(context, response)) {
            HttpsURLConnection.HTTP_OK -> {
                if (response.body() != null && response.body()?.statusCode == HttpsURLConnection.HTTP_OK) {
                    onResult(response.body()!!.responseScalar, responseCode)
                } else {
                    onResult(statusCode, responseCode)
                }
            }
            // 201: the request is issued again
            HttpsURLConnection.HTTP_CREATED -> {
                // The same onResult is handed on to MyACApiClient.getOpenCases, so this callback
                // reports nothing for this response itself.
                MyACApiClient.getOpenCases(context, caseType, onResult)
            }
            HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                onResult(statusCode, invalidToken)
            }
        }
    }

    override fun onFailure(call: Call<GetCasesOpenResponse>, t: Throwable) {
        // -1 keeps a failure apart from the 0 that a bad body yields, even though the code passed
        // is still 200.
        if (originalCall.isActive()) onResult(-1, HttpsURLConnection.HTTP_OK)
    }
}
