// Stand-in for com.google.android.recaptcha.RecaptchaException (com.google.android.recaptcha:recaptcha).
// Why: the reCAPTCHA SDK is not served by the Maven registry here.
package com.google.android.recaptcha

class RecaptchaException(val errorMessage: String) : Exception(errorMessage)
