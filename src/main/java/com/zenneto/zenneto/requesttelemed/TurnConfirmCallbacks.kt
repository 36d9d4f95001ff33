package com.zenneto.zenneto.requesttelemed

/**
 * Host of TurnoErrorFragment: retry, report a problem, contact support or leave.
 */
interface TurnConfirmCallbacks {
    fun onBackToPrevious(listener: (Boolean) -> Unit)
    fun onTurnRetry(listener: (Boolean) -> Unit)
    fun onSupportRequested(listener: (Boolean) -> Unit)
    /**
     * Leaving is the only action here that takes no listener, so nothing reports back from it.
     */
    fun onCancel()
}
