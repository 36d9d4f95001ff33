/*
 * Single Retrofit entry point for the backend: the object builds, on first access, a Gson-backed
 * client against TelemedHelper.apiBaseUrl using CustomSSLCliente's HTTP client.
 * TelemedApiInterface declares POST endpoints, each taking a DefaultParametersParams wrapper so
 * every body carries the UI language code. Most endpoints are suspend functions returning the
 * decoded body directly, while setCancelationReason returns a Call that the wrapper method
 * enqueues and reports through a boolean listener.
 */
package com.zenneto.telemedsdk.api

import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.dto.CancelationReason
import com.zenneto.telemedsdk.api.dto.CancelationReasonFilter
import com.zenneto.telemedsdk.api.dto.ParamsCancelationReason
import com.zenneto.telemedsdk.api.dto.ParamsCheckTurn
import com.zenneto.telemedsdk.api.dto.ParamsGetCurrentTurn
import com.zenneto.telemedsdk.api.dto.ParamsGetDoctorInfo
import com.zenneto.telemedsdk.api.dto.ParamsRateMedicalAttention
import com.zenneto.telemedsdk.api.dto.ParamsSaveQuestion
import com.zenneto.telemedsdk.api.dto.ParamsUploadFile
import com.zenneto.telemedsdk.api.dto.ResponseGetTokboxConnection
import com.zenneto.telemedsdk.api.dto.ResponseGetUser
import com.zenneto.telemedsdk.api.dto.ResponseUploadFile
import com.zenneto.telemedsdk.api.dto.ResponseWaitingRoomQueue
import com.zenneto.telemedsdk.api.dto.TelemedResponseString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

object TelemedApi {

    /**
     * A public var: any code can replace it or set it to null, and the ?. calls below then return
     * null without sending anything.
     */
    var telemedApiInterface: TelemedApiInterface? = initApiClient()

    /**
     * apiBaseUrl is read once when the object initialises, so a later change does not affect this
     * client; Retrofit rejects a base URL that does not end in a slash.
     */
    private fun initApiClient(): TelemedApiInterface {
                return Retrofit.Builder()
                    .baseUrl(TelemedHelper.apiBaseUrl)
                    .client(CustomSSLCliente.getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(TelemedApiInterface::class.java)
    }

    /**
     * Suspend methods throw on a non-2xx HTTP status or a network failure, so coroutine callers
     * must catch.
     */
    interface TelemedApiInterface {

        @POST("Api/Turn/CheckStatusMobile")
        suspend fun checkTurn(@Body params: DefaultParametersParams<ParamsCheckTurn>): ResponseWaitingRoomQueue

        @POST("Api/TurnRequest/GetCurrentRequesterTurnTokenMobile")
        suspend fun getCurrentTurn(@Body params: DefaultParametersParams<ParamsGetCurrentTurn>): TelemedResponseString

        @POST("Api/TurnRequest/ConfirmSessionStartedMobile")
        suspend fun confirmSessionStarted(@Body params: DefaultParametersParams<ParamsCheckTurn>): TelemedResponseString

        /**
         * rejectCall and abandonTurn send identical requests to the same endpoint with the same
         * parameter type.
         */
        @POST("Api/TurnRequest/AbandonMobile")
        suspend fun rejectCall(@Body params: DefaultParametersParams<ParamsCheckTurn>): TelemedResponseString

        @POST("Api/TurnRequest/AbandonMobile")
        suspend fun abandonTurn(@Body params: DefaultParametersParams<ParamsCheckTurn>): TelemedResponseString

        @POST("Api/TurnRequest/FinishMobile")
        suspend fun finishTurn(@Body params: DefaultParametersParams<ParamsCheckTurn>): TelemedResponseString

        @POST("Api/TurnRequest/SaveRatingServiceMobile")
        suspend fun rateMedicalAttention(@Body params: DefaultParametersParams<ParamsRateMedicalAttention>): TelemedResponseString

        @POST("Api/TurnAttendance/PatientResponseQuestion")
        suspend fun saveQuestions(@Body params: DefaultParametersParams<ParamsSaveQuestion>): TelemedResponseString

        @POST("Api/Tokbox/GetTokboxConnectionMobile")
        suspend fun getTokboxSession(@Body params: DefaultParametersParams<ParamsCheckTurn>): ResponseGetTokboxConnection

        @POST("Api/User/GetMobile")
        suspend fun getDoctorInfo(@Body params: DefaultParametersParams<ParamsGetDoctorInfo>): ResponseGetUser

        @POST("Api/TurnRequest/UploadFileMobile")
        suspend fun uploadFileMobile(@Body params: DefaultParametersParams<ParamsUploadFile>): ResponseUploadFile

        /**
         * Returns a Call instead of suspending, so it can be enqueued from non-coroutine code and
         * cancelled.
         */
        @POST("Api/TurnAttendance/PatientTurnCancelationReason")
        fun setCancelationReason(@Body params: DefaultParametersParams<ParamsCancelationReason>): Call<TelemedResponseString>

    }


    /*
    * Api para guardar los motivos de porque el usuario cancela
    * */
    fun setCancelationReason(token: String, reasonCode: String, reasonDetail: String, listener: (isSuccess: Boolean)->Unit): Call<TelemedResponseString>? {
        // Stays null when telemedApiInterface is null; the method then returns null and never
        // calls the listener.
        var call: Call<TelemedResponseString>? = null

        call = telemedApiInterface?.setCancelationReason(
            DefaultParametersParams(ParamsCancelationReason(CancelationReasonFilter(token), CancelationReason(reasonCode,
                    reasonDetail)))
        )

        call?.let {
            // enqueue runs the request asynchronously, and on Android Retrofit delivers these
            // callbacks on the main thread.
            it.enqueue(object : Callback<TelemedResponseString> {
                override fun onResponse(call: Call<TelemedResponseString>, response: Response<TelemedResponseString>) {
                    val data: TelemedResponseString? = response.body()
                    // Success needs both a decoded body and StatusCode 200; a non-2xx HTTP
                    // response has a null body and so reports false.
                    if ((data != null) && (data.statusCode == 200)) {
                        listener(true)
                    } else {
                        listener(false)
                    }
                }
                override fun onFailure(call: Call<TelemedResponseString>, t: Throwable) {
                    // A cancelled call reports nothing, so cancelling it through cancelarRequest
                    // suppresses the listener.
                    if (it.isNotCanceled()) {
                        listener(false)
                    }
                }
            })
        }
        // Returned so the caller can cancel the request, for example with cancelarRequest.
        return call
    }
}
