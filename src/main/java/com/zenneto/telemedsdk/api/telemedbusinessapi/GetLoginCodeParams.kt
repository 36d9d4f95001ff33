/*
 * Builds the login request that names the company, the login strategy and the login body.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Empresa and strategyLogin have defaults, so callers normally pass only login, whose type
 * VerifyLogin admits subclasses such as CodeVerificationLogin.
 */
class GetLoginCodeParams(
    @Expose
    @SerializedName("EMPRESA")
    val empresa: String = TelemedHelper.appName,
    @Expose
    @SerializedName("StrategyLogin")
    val strategyLogin: String = "Telemed.Business.Api.Strategies.Login.LoginSMS",
    @Expose
    @SerializedName("Login")
    val login: VerifyLogin
)
