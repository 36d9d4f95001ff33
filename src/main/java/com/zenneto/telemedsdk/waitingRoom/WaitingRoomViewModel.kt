/*
 * Polls a telemedicine backend for a patient's waiting-room turn and publishes each result through
 * LiveData. One chain of coroutines moves through three stages: it checks the turn until a
 * specialist takes it, then fetches doctor info until a name arrives, then polls the video session
 * until it has content or is finished. A 1019 status sends the chain back to turn checking. Each
 * stage launches either itself again or the next stage, and stores that job in currentJob, so
 * cancelling currentJob stops whichever stage is running. Question loading and answer saving run
 * outside this chain.
 */
package com.zenneto.telemedsdk.waitingRoom

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.dto.GetDoctorTurnToken
import com.zenneto.telemedsdk.api.dto.ParamsCheckTurn
import com.zenneto.telemedsdk.api.dto.ParamsGetDoctorInfo
import com.zenneto.telemedsdk.api.dto.ParamsQuestions
import com.zenneto.telemedsdk.api.dto.ParamsSaveQuestion
import com.zenneto.telemedsdk.api.dto.ParamsSaveQuestionAnswer
import com.zenneto.telemedsdk.api.dto.ParamsSaveQuestionTurn
import com.zenneto.telemedsdk.api.dto.ResponseGetTokboxConnection
import com.zenneto.telemedsdk.api.dto.ResponseGetUserEntity
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitingRoomViewModel : ViewModel() {

    /**
     * Holds only the most recently launched polling stage, because each stage overwrites it when
     * it launches its successor.
     */
    private var currentJob: Job? = null
    private val queueLiveData = MutableLiveData<WaitingRoomQueue?>()
    private val tokboxLiveData = MutableLiveData<ResponseGetTokboxConnection?>()
    private val doctorInfoLiveData = MutableLiveData<ResponseGetUserEntity?>()
    private val questionsLiveData = MutableLiveData<Any?>()
    private val saveAnswerLiveData = MutableLiveData<Boolean>()

    fun getDoctorInfo(): MutableLiveData<ResponseGetUserEntity?> {
        return doctorInfoLiveData
    }

    fun getSaveAnswer(): MutableLiveData<Boolean> {
        return saveAnswerLiveData
    }

    fun getQuestions(): MutableLiveData<Any?> {
        return questionsLiveData
    }

    fun getTokbox(): MutableLiveData<ResponseGetTokboxConnection?> {
        return tokboxLiveData
    }

    fun getQueue(): MutableLiveData<WaitingRoomQueue?> {
        return queueLiveData
    }

    /**
     * Cancels the running stage first, so the old chain does not keep polling alongside the new
     * one.
     */
    fun restartCheckTurn(turnToken: String) {
        if (currentJob?.isActive == true) currentJob?.cancel()
        startCheckTurn(turnToken)
    }

    fun loadQuestions(requesterUserToken: String) {
        val questions = ParamsQuestions(requesterUserToken)
        // Only a non-null responseList updates questionsLiveData; a null entity or list leaves the
        // previous value in place.
        TelemedBusinessApi().getQuestions(questions) { entity -> entity?.responseList?.let { questionsLiveData.setValue(it) } }
    }

    fun saveQuestionAnswer(requestTurn: String, questionCode: String, questionAnswer: String) {
        viewModelScope.launch {
            val question = ParamsSaveQuestion(
                filterTurn = ParamsSaveQuestionTurn(requesterUserToken = requestTurn),
                question = ParamsSaveQuestionAnswer(code = questionCode, response = questionAnswer)
            )

            // Any exception from the request is logged and turned into a null response, which the
            // last line maps to false.
            val telemed = try {
                TelemedApi.telemedApiInterface?.saveQuestions(DefaultParametersParams(question))
            } catch (e: java.lang.Exception) {
                Log.d("saveQuestions", "EXCEPTION THROWN in CheckStatus: \n ${e.message} \nCause: ${e.cause}")
                null
            }
            // A null response and a failed status both post false, so observers cannot tell the
            // two apart.
            saveAnswerLiveData.value = telemed?.isStatusCodeOk ?: false
        }
    }

    /**
     * Calling cancel on a job that has already completed has no effect, so no isActive check is
     * needed here.
     */
    fun cancelPolling() {
        currentJob?.cancel()
    }

    override fun onCleared() {
        currentJob?.cancel()
        super.onCleared()
    }

    private fun startCheckTokbox(turnToken: String) {
        currentJob = viewModelScope.launch {
            Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTokbox begin")
            val telemed = try {
                TelemedApi.telemedApiInterface?.getTokboxSession(DefaultParametersParams(ParamsCheckTurn(turnToken)))
            } catch (e: java.lang.Exception) {
                Log.d(
                    PERIODIC_UPDATE_TAG,
                    "EXCEPTION THROWN in checkTokboxRequest:  \n ${e.message} \nCause: ${e.cause}"
                )
                null
            }

            Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTokbox request finished")
            // While the waiting list is not in the foreground, the response is discarded and the
            // request repeats every 4 seconds, so nothing is posted for a hidden screen.
            if (!TelemedHelper.isWaitingListInForeground) {
                delay(4000)
                Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTokbox delay finished")
                startCheckTokbox(turnToken)
            } else {
                // Status 1019 sends the polling back to the turn check
                if (telemed != null && telemed.statusCode == 1019) {
                    startCheckTurn(turnToken)
                } else {
                    // A response with a non-empty entity, or one that reports finished, is posted
                    // and ends polling. Anything else, including a null response after an
                    // exception, retries after 3 seconds.
                    if (telemed?.responseEntity?.isNotEmpty == true) {
                        tokboxLiveData.postValue(telemed)
                    } else {
                        if (telemed != null && telemed.isFinished()) {
                            tokboxLiveData.postValue(telemed)
                        } else {
                            delay(3000)
                            Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTokbox delay finished")
                            startCheckTokbox(turnToken)
                        }
                    }
                }
            }
        }
    }

    private fun startCheckTurn(turnToken: String) {
        currentJob = viewModelScope.launch {
            Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTurn begin")
            val telemed = try {
                TelemedApi.telemedApiInterface?.checkTurn((DefaultParametersParams(ParamsCheckTurn(turnToken))))
            } catch (e: java.lang.Exception) {
                Log.d(PERIODIC_UPDATE_TAG, "EXCEPTION THROWN in CheckStatus: \n ${e.message} \nCause: ${e.cause}")
                null
            }
            Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTurn request finished")

            // The queue is posted whenever an entity is present, including on the final iteration
            // before a specialist takes the turn.
            telemed?.responseEntity?.let {
                queueLiveData.postValue(it)
            }

            // Once a specialist has taken the turn, turn polling ends and the doctor-info stage
            // starts with no delay.
            if (telemed?.responseEntity?.takenByMedicalSpecialist == true) {
                startGetDoctorInfo(turnToken)
                return@launch
            } else {
                // The server sets the retry interval. For example, suggestedSecondsToRetry of 5
                // waits 5000 ms, and a missing entity falls back to 10 seconds, which is 10000 ms.
                val seconds = telemed?.responseEntity?.suggestedSecondsToRetry ?: 10
                delay(seconds * 1000L)
                Log.d(PERIODIC_UPDATE_TAG, "coroutine checkTurn delay finished")
                // Polling stops once the entity reports the turn as finished; a null response
                // (request failed or threw) or a response without an entity always keeps polling.
                if (telemed?.responseEntity?.isNotFinished != false) {
                    startCheckTurn(turnToken)
                }
            }
        }
    }

    private fun startGetDoctorInfo(turnToken: String) {
        currentJob = viewModelScope.launch {
            Log.d(PERIODIC_UPDATE_TAG, "coroutine getDoctorInfo begin")
            val telemed = try {
                TelemedApi.telemedApiInterface?.getDoctorInfo((DefaultParametersParams(ParamsGetDoctorInfo(GetDoctorTurnToken(turnToken)))))
            } catch (e: java.lang.Exception) {
                Log.d(
                    PERIODIC_UPDATE_TAG,
                    "EXCEPTION THROWN in getDoctorInfoRequest:\n ${e.message} \nCause: ${e.cause}"
                )
                null
            }

            Log.d(PERIODIC_UPDATE_TAG, "coroutine getDoctorInfo request finished")
            // Posted even when null, so observers also see failed requests, as null values.
            doctorInfoLiveData.postValue(telemed?.responseEntity)
            // Moving on to the session stage requires a non-empty doctor Name. A missing or empty
            // name retries after 3 seconds.
            if (telemed?.responseEntity?.userInfo?.Name?.isNotEmpty() == true) {
                startCheckTokbox(turnToken)
            } else {
                delay(3000)
                Log.d(PERIODIC_UPDATE_TAG, "coroutine getDoctorInfo delay finished")
                startGetDoctorInfo(turnToken)
            }
        }
    }

    companion object {
        /**
         * Log tag shared by all three polling stages.
         */
        private const val PERIODIC_UPDATE_TAG = "periodicUpdate"
    }
}
