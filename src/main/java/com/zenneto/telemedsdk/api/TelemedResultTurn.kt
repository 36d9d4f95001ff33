/*
 * Turn result whose value is the turn string it wraps.
 */
package com.zenneto.telemedsdk.api

class TelemedResultTurn(val turn: String) : ITelemedTurnResult {

    override val value: Any
        get() = turn
}
