// Stand-in for com.google.android.recaptcha.RecaptchaClient (com.google.android.recaptcha:recaptcha).
// Why: the reCAPTCHA SDK is not served by the Maven registry here; see Recaptcha.kt for the client.
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(recaptchaAction: RecaptchaAction, timeout: Long = 10000L): Result<String>
}
