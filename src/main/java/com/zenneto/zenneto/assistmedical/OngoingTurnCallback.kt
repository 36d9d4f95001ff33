/*
 * Reacts to a telemedicine turn request made while assistance is ongoing. It fires the boolean
 * callback with true, then dispatches on the result type. An error is handed to the service's
 * turn-error handling. A missing-lines error or a list of waiting lines shows the line selector. A
 * granted turn logs an event and opens the turn screen with the request's customer name.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle
import com.zenneto.telemedsdk.api.ITelemedTurnResult
import com.zenneto.telemedsdk.api.TelemedResultError
import com.zenneto.telemedsdk.api.TelemedResultListOfWaitingLines
import com.zenneto.telemedsdk.api.TelemedResultNoWaitingLinesError
import com.zenneto.telemedsdk.api.TelemedResultTurn
import com.zenneto.telemedsdk.business.lineselector.LineSelectorStateFactory

internal class OngoingTurnCallback(
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (ITelemedTurnResult) -> Unit {

    override fun invoke(result: ITelemedTurnResult) {
        // Runs before the dispatch, so the caller is notified whichever result type arrives.
        callback(true)
        when (result) {
            is TelemedResultError -> {
                service.onTurnError()
            }
            is TelemedResultNoWaitingLinesError -> {
                // The first flag is true here, while TurnResultCallback passes false to the same
                // factory; the second flag stays false in both.
                service.showState(
                    LineSelectorStateFactory.createNoWaitingLines(
                        true,
                        false,
                        result.errorMessage
                    ),
                    true
                )
            }
            is TelemedResultTurn -> {
                service.analytics().logEvent("TurnoXAsistOngoing", Bundle())
                service.goToTelemedTurn(
                    result.turn,
                    service.telemedTurnRequest.customerFullName
                )
            }
            is TelemedResultListOfWaitingLines -> {
                // Uses the same flag pair as the no-lines case above: true, then false.
                service.showState(
                    LineSelectorStateFactory.createWaitingLines(
                        result.waitingLines,
                        true,
                        false
                    ),
                    true
                )
            }
        }
    }
}
