package com.zenneto.telemedsdk.api

/**
 * Outcome of a turn request (ITelemedTurnRequest): a turn, a list of waiting lines, a no-lines
 * message or an error; value carries it.
 */
interface ITelemedTurnResult {
    /**
     * Untyped: callers must check which of the four outcomes value holds before casting it.
     */
    val value: Any
}
