package com.zenneto.telemedsdk.api.telemedbusinessapi

import androidx.lifecycle.MutableLiveData
import com.zenneto.telemedsdk.business.telemedb2b.login.LoginResult
import com.zenneto.telemedsdk.business.telemedb2b.login.RequestCodeInfo
import com.zenneto.telemedsdk.business.telemedb2b.login.TimerState

/**
 * Observable holders of the phone login: the result of checking a code, the countdown until a
 * code can be sent again, and the last code request.
 */
interface IPhoneValidator {
    val validationStatus: MutableLiveData<LoginResult>
    val timeToRetry: MutableLiveData<TimerState>
    val sendCodeStatus: MutableLiveData<RequestCodeInfo>
    fun validateCode(code: String, callback: (loginResult: LoginResult?) -> Unit)
    fun changePhoneNumber()
    fun sendCodeAgain(typeMedia: PhoneMethod)
    fun sendCode(phone: String, typeMedia: PhoneMethod, callback: (success: Boolean) -> Unit)

}
