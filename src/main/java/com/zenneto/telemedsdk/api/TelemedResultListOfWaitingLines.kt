/*
 * Turn result whose value is the list of waiting lines it holds.
 */
package com.zenneto.telemedsdk.api

import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

class TelemedResultListOfWaitingLines(val waitingLines: List<WaitingLine>) : ITelemedTurnResult {

    override val value: Any
        get() = waitingLines
}
