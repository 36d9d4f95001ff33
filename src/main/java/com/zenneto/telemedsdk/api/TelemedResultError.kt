/*
 * Turn result that exposes a private error message as its value.
 */
package com.zenneto.telemedsdk.api

class TelemedResultError(private val errorMessage: String) : ITelemedTurnResult {

    override val value: Any
        get () = errorMessage
}
