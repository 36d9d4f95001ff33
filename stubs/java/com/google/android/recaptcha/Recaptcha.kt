// Stand-in for com.google.android.recaptcha.Recaptcha (com.google.android.recaptcha:recaptcha).
// Why: the reCAPTCHA SDK is not served by the Maven registry here, and its client gets tokens from
// Google's back end. The client made here gives a fresh token for each call, made from the site key,
// the action and a random nonce (no network), so a back-end stand-in can read the action back.
package com.google.android.recaptcha

import android.app.Application
import android.util.Base64
import java.util.UUID

object Recaptcha {
    /** Returns a client for [siteKey]; a blank key fails as the real SDK does. */
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException("Site key invalid")
        return LocalRecaptchaClient(siteKey)
    }
}

private class LocalRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    /**
     * The timeout is ignored here; nothing waits, so no call can time out as a real one can.
     */
    override suspend fun execute(recaptchaAction: RecaptchaAction, timeout: Long): Result<String> {
        val payload = "$siteKey:${recaptchaAction.action}:${UUID.randomUUID()}"
        return Result.success(
            Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
        )
    }
}
