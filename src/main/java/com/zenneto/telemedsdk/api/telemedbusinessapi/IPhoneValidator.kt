package com.zenneto.telemedsdk.api.telemedbusinessapi

import androidx.lifecycle.z
import com.zenneto.telemedsdk.business.telemedb2b.login.LoginResult

/**
 * These are nullable observable holders: validationStatus, sendCodeStatus and timeToRetry.
 * Observers must handle both a null holder and a null timeToRetry value.
 */
interface IPhoneValidator {
    val validationStatus: z<StatusOperation>?
    val timeToRetry: z<String?>?
    val sendCodeStatus: z<StatusOperation>?
    fun validateCode(code: String, callback: (loginResult: LoginResult?) -> Unit)
    fun changePhoneNumber()
    fun sendCodeAgain(typeMedia: PhoneMethod?)
    fun sendCode(phone: String?, typeMedia: PhoneMethod?, callback: (success: Boolean?) -> Unit)

}
