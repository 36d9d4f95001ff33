/*
 * Forms the login body that checks an SMS code against a request id and phone number.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The backslash in "\$type" stops Kotlin from reading $type as a string template; extending
 * VerifyLogin lets it fill GetLoginCodeParams.login.
 */
class CodeVerificationLogin(
    @Expose
    @SerializedName("\$type")
    val aaaType: String = "TelemedBusiness.Dto.DTOFilterLoginCheckBySMS, TelemedBusiness.Dto",
    @Expose
    @SerializedName("code")
    val code: String,
    @Expose
    @SerializedName("request_id")
    val requestId: String,
    @Expose
    @SerializedName("toNumber")
    val toNumber: String,
) : VerifyLogin()
