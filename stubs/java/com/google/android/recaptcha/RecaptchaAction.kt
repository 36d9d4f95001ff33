// Stand-in for com.google.android.recaptcha.RecaptchaAction (com.google.android.recaptcha:recaptcha).
// Why: the reCAPTCHA SDK is not served by the Maven registry here.
package com.google.android.recaptcha

data class RecaptchaAction(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")

        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
