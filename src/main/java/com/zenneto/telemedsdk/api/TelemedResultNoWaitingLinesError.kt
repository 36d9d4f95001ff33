/*
 * Turn result reporting absent waiting lines, exposing its message as value.
 */
package com.zenneto.telemedsdk.api

class TelemedResultNoWaitingLinesError(val errorMessage: String) : ITelemedTurnResult {

    override val value: Any
        get() = errorMessage
}
