/*
 * Holds video-call state shared by the chat screens: the doctor's profile fetched by turn token,
 * and the stream of chat messages. Network calls go through TelemedApi.telemedApiInterface inside
 * viewModelScope, so results are delivered on the main thread and the work stops when the
 * ViewModel is cleared. Incoming messages enter through pushMessage, which keeps the newest one
 * observable and moves older ones into a plain history list.
 */
package com.zenneto.telemedsdk.videocall

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.dto.DocumentUploadDataParams
import com.zenneto.telemedsdk.api.dto.GetDoctorTurnToken
import com.zenneto.telemedsdk.api.dto.ParamsGetDoctorInfo
import com.zenneto.telemedsdk.api.dto.ParamsUploadFile
import com.zenneto.telemedsdk.api.dto.ResponseGetUserEntity
import com.zenneto.telemedsdk.videocall.chat.TelemedMessage
import kotlinx.coroutines.launch

class VideoCallViewModel : ViewModel() {

    /**
     * Set to null after a failed fetch or when no API interface is set, so observers must handle
     * null.
     */
    val doctorInfo = MutableLiveData<ResponseGetUserEntity?>()

    /**
     * Holds every pushed message except the newest. It is not observable, so readers see only its
     * contents at the moment they read it.
     */
    val messages = mutableListOf<TelemedMessage>()

    val currentMessage = MutableLiveData<TelemedMessage>()

    /**
     * The previous current message is archived before it is replaced. For example, pushing A, B, C
     * leaves messages = [A, B] and currentMessage = C.
     */
    fun pushMessage(oneTelemedMessage: TelemedMessage) {
        currentMessage.value?.let { messages.add(it) }
        currentMessage.value = oneTelemedMessage
    }

    fun fetchDoctorInfo(turnToken: String) {
        viewModelScope.launch {
            val paramsGetDoctorInfoReq = DefaultParametersParams(
                ParamsGetDoctorInfo(GetDoctorTurnToken(turnToken))
            )
            val response = try {
                TelemedApi.telemedApiInterface?.getDoctorInfo(paramsGetDoctorInfoReq)
            } catch (e: Exception) {
                Log.d("VideoCallViewModel", "EXCEPTION THROWN in getDoctorInfoRequest:\n ${e.message} \nCause: ${e.cause}")
                null
            }

            doctorInfo.value = response?.responseEntity
        }
    }

    fun uploadFile(
        turnToken: String,
        name: String,
        extension: String,
        bytesToUpload: String,
        listener: (String?) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val responseUploadParams = DocumentUploadDataParams(
                    name = name,
                    extension = extension,
                    fileData = bytesToUpload
                )
                val sendFileParams = DefaultParametersParams(
                    ParamsUploadFile(
                        requesterTurnToken = turnToken,
                        documentUploadData = responseUploadParams
                    )
                )
                // A null API interface yields a null response, so the listener receives null, just
                // as it does after an exception.
                val response = TelemedApi.telemedApiInterface?.uploadFileMobile(sendFileParams)
                Log.d("SEND FILE TO UPLOAD: ", "fileUrlReceived.value: ${response?.responseScalar}")

                listener(response?.responseScalar)
            } catch (e: Exception) {
                Log.d("VideoCallViewModel", "EXCEPTION THROWN in sendFileToUpload: \n ${e.message} \nCause: ${e.cause}")
                listener(null)
            }
        }
    }

}
