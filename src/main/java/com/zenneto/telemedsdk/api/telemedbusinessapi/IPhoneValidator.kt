package com.zenneto.telemedsdk.api.telemedbusinessapi

import androidx.lifecycle.MutableLiveData
import com.zenneto.telemedsdk.business.telemedb2b.login.LoginResult

/**
 * These are nullable observable holders: validationStatus, sendCodeStatus and timeToRetry.
 * Observers must handle both a null holder and a null timeToRetry value.
 */
interface IPhoneValidator {
    val validationStatus: MutableLiveData<StatusOperation>?
    val timeToRetry: MutableLiveData<String?>?
    val sendCodeStatus: MutableLiveData<StatusOperation>?
    fun validateCode(code: String, callback: (loginResult: LoginResult?) -> Unit)
    fun changePhoneNumber()
    fun sendCodeAgain(typeMedia: PhoneMethod?)
    fun sendCode(phone: String?, typeMedia: PhoneMethod?, callback: (success: Boolean?) -> Unit)

}
