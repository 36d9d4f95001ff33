/*
 * Runs the business phone login as LiveData that the login screens observe. requestLoginCode
 * records the number, asks for a code by SMS or voice call and, once a request id comes back,
 * starts a 30-second retry countdown. verifyCode then sends the typed pin together with that
 * request id and number, and maps the answer to a ValidationStatus. loadBusinessFields fetches the
 * registration form for a number that has no user yet. The countdown runs in viewModelScope, so it
 * stops when the view model is cleared.
 */
package com.zenneto.telemedsdk.business.telemedb2b.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.CodeVerificationLogin
import com.zenneto.telemedsdk.api.telemedbusinessapi.GetLoginCodeParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.PhoneMethod
import com.zenneto.telemedsdk.api.telemedbusinessapi.PhoneNumberLoginSMS
import com.zenneto.telemedsdk.api.telemedbusinessapi.PhoneNumberLoginTTS
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A sent code: the number it went to and the id of the request; an empty id means it was not sent.
 */
class RequestCodeInfo(val phoneNumber: String, val requestCodeId: String)

/**
 * Countdown until a new code can be asked for.
 */
class TimerState(val isFinished: Boolean, val timeLeft: Int)

enum class ValidationStatus {
    // The code is right and the number belongs to a business user.
    USER,
    // The code is right but the number has no user yet: the registration follows.
    REGISTERUSER,
    INVALIDCODE,
    ERROR
}

/**
 * user is set only for USER; every other status carries null.
 */
class LoginResult(val status: ValidationStatus, val user: BusinessUser?)

/**
 * Phone login of the business flow: asks the login API for a code sent by SMS or voice call,
 * checks the code the user types, and loads the registration fields for a new user.
 */
class LoginViewModel : ViewModel() {

    /**
     * Posted after every code request. requestCodeId is empty when the API returned no id.
     */
    val codeRequest = MutableLiveData<RequestCodeInfo>()
    val loginResult = MutableLiveData<LoginResult>()
    val retryTimer = MutableLiveData<TimerState>()
    val businessFields = MutableLiveData<List<FormField>?>()

    /**
     * Set by requestLoginCode and sent again with the pin in verifyCode.
     */
    var phoneNumber: String = ""
        private set

    /**
     * Kept so that a new code request can cancel the countdown already running.
     */
    private var timerJob: Job? = null

    fun requestLoginCode(phoneNumber: String, phoneMethod: PhoneMethod) {
        this.phoneNumber = phoneNumber
        val login = when (phoneMethod) {
            PhoneMethod.SMS -> PhoneNumberLoginSMS(toNumber = phoneNumber)
            PhoneMethod.VOICE_CALL -> PhoneNumberLoginTTS(toNumber = phoneNumber)
        }
        TelemedBusinessApi().getLoginCode(GetLoginCodeParams(login = login)) { requestId ->
            codeRequest.value = RequestCodeInfo(phoneNumber, requestId ?: "")
            // A failed request starts no countdown, so the user may ask again at once.
            if (!requestId.isNullOrEmpty()) startRetryTimer()
        }
    }

    /**
     * Status 0 of the check means the code was right; the response then carries the business user
     * when the number already has one.
     */
    fun verifyCode(pin: String) {
        // If no code was requested earlier, the request id sent is empty.
        val check = CodeVerificationLogin(
            code = pin,
            requestId = codeRequest.value?.requestCodeId ?: "",
            toNumber = phoneNumber
        )
        TelemedBusinessApi().validateLoginCode(GetLoginCodeParams(login = check)) { entity ->
            loginResult.value = when {
                entity == null -> LoginResult(ValidationStatus.ERROR, null)
                entity.status != 0 -> LoginResult(ValidationStatus.INVALIDCODE, null)
                (entity.id ?: 0) != 0 -> LoginResult(ValidationStatus.USER, entity)
                else -> LoginResult(ValidationStatus.REGISTERUSER, null)
            }
        }
    }

    fun loadBusinessFields() {
        TelemedBusinessApi().getBusinessFieldsLogin(BusinessFieldsParams()) { fields ->
            businessFields.value = fields
        }
    }

    private fun startRetryTimer() {
        // Cancelled first, so two requests in a row never run two countdowns posting into the same
        // LiveData.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Posts 30, 29, … down to 1, one second apart, then a finished state with 0, for about
            // 30 seconds in all.
            for (secondsLeft in RETRY_SECONDS downTo 1) {
                retryTimer.value = TimerState(false, secondsLeft)
                delay(1000L)
            }
            retryTimer.value = TimerState(true, 0)
        }
    }

    companion object {
        private const val RETRY_SECONDS = 30
    }
}
