/*
 * Handles the result of a regular telemedicine turn request. It fires the boolean callback with
 * true, then stops if the service is finishing. Otherwise an error shows a dialog whose OK button
 * sends the user home. Missing or available waiting lines show the line selector, and a granted
 * turn logs an event and opens the turn screen.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zenneto.zenneto.R
import com.zenneto.telemedsdk.api.ITelemedTurnResult
import com.zenneto.telemedsdk.api.TelemedResultError
import com.zenneto.telemedsdk.api.TelemedResultListOfWaitingLines
import com.zenneto.telemedsdk.api.TelemedResultNoWaitingLinesError
import com.zenneto.telemedsdk.api.TelemedResultTurn
import com.zenneto.telemedsdk.business.lineselector.LineSelectorStateFactory

internal class TurnResultCallback (
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (ITelemedTurnResult) -> Unit {

    override fun invoke(turnResult: ITelemedTurnResult) {
        callback(true)

        // Placed after the callback, so callers are still notified, but no dialog or state change
        // is attempted once the service is finishing.
        if (service.isFinishing) return

        when (turnResult) {
            is TelemedResultError -> {
                // setCancelable(false) leaves OK as the only way to dismiss, so this branch always
                // ends in goHomeAfterCancel.
                AlertDialog.Builder(service)
                    .setMessage(R.string.telemed_error_requestturn)
                    .setPositiveButton("OK") { _, _ ->
                        service.goHomeAfterCancel()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is TelemedResultNoWaitingLinesError -> {
                // Both flags are false here, unlike OngoingTurnCallback, which passes true as the
                // first one.
                service.showState(
                    LineSelectorStateFactory.createNoWaitingLines(
                        false,
                        false,
                        turnResult.errorMessage
                    ),
                    true
                )
            }
            is TelemedResultTurn -> {
                service.analytics().logEvent("TurnoXAsistMedica", Bundle())
                service.goToTelemedTurn(
                    turnResult.turn,
                    service.telemedTurnRequest.customerFullName
                )
            }
            is TelemedResultListOfWaitingLines -> {
                service.showState(
                    LineSelectorStateFactory.createWaitingLines(
                        turnResult.waitingLines,
                        false,
                        false
                    ),
                    true
                )
            }
        }
    }
}
