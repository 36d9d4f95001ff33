package com.zenneto.zenneto.requesttelemed

/**
 * Host of TelemedTurnoUsadoFragment: the WhatsApp, support and problem channels, or leave.
 */
interface TurnSupportCallbacks {
    fun onAcknowledge(listener: (Boolean) -> Unit)
    fun onSupportRequested(listener: (Boolean) -> Unit)
    fun onTurnRetry(listener: (Boolean) -> Unit)
    /**
     * Leaving takes no listener, so the fragment gets nothing back from it.
     */
    fun onCancel()
}
