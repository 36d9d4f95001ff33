/*
 * Sends a rating to the telemed API inside viewModelScope and publishes the outcome as an integer
 * in result. The response status code is posted unchanged. It is null when the API interface or
 * the response is absent, and any exception is logged and reported as HTTP_OK.
 */
package com.zenneto.telemedsdk.rate

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.dto.ParamsRateMedicalAttention
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

class RateViewModel : ViewModel() {

    val result = MutableLiveData<Int?>()

    fun sendRate(turnToken: String, rating: Int, comments: String) {
        // result.value is assigned inside this coroutine, which runs on the main dispatcher.
        viewModelScope.launch {
            try {
                // A rating outside 1..5 is reported as -1
                if (rating !in (1..5)) {
                    result.value = -1
                    return@launch
                }

                val params = DefaultParametersParams(
                    ParamsRateMedicalAttention(
                        requesterToken = turnToken,
                        description = comments,
                        rating = rating
                    )
                )
                // If there is no API interface, no request is made and the posted result is null.
                val response = TelemedApi.telemedApiInterface?.rateMedicalAttention(params)
                result.value = response?.statusCode
            } catch (e: Exception) {
                Log.d(
                    "RateMedicalAttentionVM ",
                    "EXCEPTION THROWN in sendRate: \n ${e.message} \nCause: ${e.cause}"
                )
                // A failure is reported as 200, so the activity still moves on to its finish step.
                result.value = HttpURLConnection.HTTP_OK
            }
        }
    }
}
