/*
 * Chains the caller's own customer, registration, waiting-line and turn-request callbacks into one
 * flow that reports a single ITelemedTurnResult. begin registers the user and reuses an existing
 * turn if there is one. Otherwise it fetches the waiting lines and either requests a turn at once,
 * hands back the list for the user to choose, or returns an error message. continueWithWaitingLine
 * is the step used once a line has been chosen.
 */
package com.zenneto.telemedsdk.api

import android.content.Context
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

interface ITelemedTurnRequest  {

    fun getCurrentIdCustomer():Int

    fun getCurrentContext():Context

    fun getCustomerFullName():String

    fun getWaitingLines(result: (List<WaitingLine>?) -> Unit)

    fun registerUserTelemed(result: (String?) -> Unit)

    fun requestTurn(oneWaitingLine: WaitingLine, result: (String?) -> Unit)

    /**
     * Delegates to TelemedHelper, passing the registered user id it got from
     * registerUserTelemed.
     */
    fun getCurrentTurn(userTelemed: String, telemedTurn: (String?) -> Unit) {
        TelemedHelper.fetchCurrentTurn(userTelemed, telemedTurn)
    }

    fun continueWithWaitingLine(oneWaitingLine: WaitingLine, result: (ITelemedTurnResult) -> Unit) {
        requestTurn(oneWaitingLine) { currentTurn ->
            when {
                // A null or empty turn string counts as failure; any non-empty value is wrapped as
                // the turn result.
                currentTurn != null && currentTurn.isNotEmpty() -> {
                    result(TelemedResultTurn(currentTurn))
                }
                else -> {
                    result(TelemedResultError("Error al pedir turno de Telemed"))
                }
            }
        }
    }

    // Registers the user, then reuses an existing turn or picks a waiting line to request one.
    fun begin(result: (ITelemedTurnResult) -> Unit) {
        registerUserTelemed {resultUserTelemed ->
            when {
                // An empty user id is treated like null, so a failed registration ends the flow
                // with an error and nothing else is called.
                resultUserTelemed != null && resultUserTelemed.isNotEmpty() -> {
                    getCurrentTurn(resultUserTelemed) {currentTurn ->
                        when {
                            // An existing turn short-circuits the flow, so no waiting lines are
                            // fetched.
                            currentTurn != null && currentTurn.isNotEmpty() -> {
                                result(TelemedResultTurn(currentTurn))
                            }
                            else -> {
                                getWaitingLines { waitingLines ->

                                    when {
                                        (waitingLines != null && waitingLines.size == 1 && waitingLines.first().isActive && waitingLines.first().isDefault) -> {
                                            // Only a list of exactly one line that is both active
                                            // and default is taken without asking; for example, [A
                                            // active and default] requests a turn on A directly.
                                            continueWithWaitingLine(waitingLines.first(), result)
                                        }
                                        (waitingLines != null && waitingLines.isNotEmpty() && waitingLines.any { it.isActive }) -> {
                                            // With several lines, or one line that is not both
                                            // active and default, any active line makes the caller
                                            // choose from the full list, inactive lines included.
                                            result(TelemedResultListOfWaitingLines(waitingLines))
                                        }
                                        (waitingLines != null && waitingLines.isNotEmpty()) -> {
                                            // No line is active here; the message is the
                                            // information of the line matching the configured
                                            // language, else of the first default line, else
                                            // empty.
                                            val waitingLine = waitingLines.firstOrNull { it.languageCode == ConfigCache.getLanguageCode() }

                                            when {
                                                waitingLine != null -> result(TelemedResultNoWaitingLinesError(waitingLine.information ?: ""))
                                                else -> result(TelemedResultNoWaitingLinesError(waitingLines.firstOrNull { it.isDefault }?.information ?: ""))
                                            }
                                        }
                                        else -> {
                                            // A null or empty list ends with an empty message.
                                            result(TelemedResultNoWaitingLinesError(""))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    result(TelemedResultError("Error al crear usuario"))
                }
            }
        }
    }
}
