package com.zenneto.telemedsdk.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/**
 * Password form input that can check its text against the password rules.
 */
class ACPasswordInput(context: Context, attrs: AttributeSet?) : ACTextInput(context, attrs) {

    /**
     * The result of one rule for the current text; OK is reported once every checked rule
     * passes.
     */
    enum class PasswordRule {
        MIN_LENGTH_OK,
        MIN_LENGTH_ERROR,
        LOWERCASE_LETTER_OK,
        LOWERCASE_LETTER_ERROR,
        UPPERCASE_LETTER_OK,
        UPPERCASE_LETTER_ERROR,
        NUMBER_LETTER_OK,
        NUMBER_LETTER_ERROR,
        SPECIAL_LETTER_OK,
        SPECIAL_LETTER_ERROR,
        OK
    }

    init {
        // The password variation masks the typed text.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setRCInputType(Inputable.InputType.AC_PASSWORD)
    }

    /**
     * Checks the current text once: the minimum length always, and each character class whose
     * flag is true. The listener gets one result per checked rule, in that order, then OK if all
     * passed. A special character is anything that is neither a letter nor a digit.
     */
    fun setupValidation(
        minLength: Int,
        lowercase: Boolean,
        uppercase: Boolean,
        number: Boolean,
        special: Boolean,
        listener: (PasswordRule) -> Unit
    ) {
        val password = text?.toString() ?: ""
        // The length counts UTF-16 chars. A minLength of 0 or less always passes.
        var valid = password.length >= minLength
        listener(if (valid) PasswordRule.MIN_LENGTH_OK else PasswordRule.MIN_LENGTH_ERROR)
        if (lowercase) {
            val ok = password.any { it.isLowerCase() }
            valid = valid && ok
            listener(if (ok) PasswordRule.LOWERCASE_LETTER_OK else PasswordRule.LOWERCASE_LETTER_ERROR)
        }
        if (uppercase) {
            val ok = password.any { it.isUpperCase() }
            valid = valid && ok
            listener(if (ok) PasswordRule.UPPERCASE_LETTER_OK else PasswordRule.UPPERCASE_LETTER_ERROR)
        }
        if (number) {
            val ok = password.any { it.isDigit() }
            valid = valid && ok
            listener(if (ok) PasswordRule.NUMBER_LETTER_OK else PasswordRule.NUMBER_LETTER_ERROR)
        }
        if (special) {
            // Spaces and punctuation count as special: "abc 1" passes this rule.
            val ok = password.any { !it.isLetterOrDigit() }
            valid = valid && ok
            listener(if (ok) PasswordRule.SPECIAL_LETTER_OK else PasswordRule.SPECIAL_LETTER_ERROR)
        }
        // Example: "Abcdefg1" with minLength 8 and all four flags reports MIN_LENGTH_OK, the three
        // other OKs and SPECIAL_LETTER_ERROR, and no OK.
        if (valid) listener(PasswordRule.OK)
    }
}
