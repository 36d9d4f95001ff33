package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.utiles.getCrashlytics
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

/**
 * Executes a reCAPTCHA check and then proceeds with the passenger search.
 * If the check fails, the error is recorded and the search runs with an empty token.
 */
internal suspend fun executeRecaptcha(
    recaptchaClient: RecaptchaClient?,
    context: Context,
    idCu: Int,
    idUsuario: String,
    idPais: Int,
    function: (CustomerInfo?) -> Unit
) {
    // The action name is sent with the token, so it must match the action expected when the token
    // is verified.
    val action = RecaptchaAction.Companion.custom("CUSTOMERINFO")
    val result = recaptchaClient!!.execute(action)
    if (result.isSuccess) {
        // A successful result is cast straight to String; any other payload throws here.
        val token = result.getOrNull() as String
        MyACApiClient.searchPassenger(context, token, idCu, idUsuario, idPais, function)
    } else {
        // If the result fails without an exception, nothing is recorded and the search never runs.
        result.exceptionOrNull()?.let {
            getCrashlytics().recordException(it)
            // The search still runs without a token, so the caller always gets a callback on a
            // recorded failure.
            MyACApiClient.searchPassenger(context, "", idCu, idUsuario, idPais, function)
        }
    }
}
