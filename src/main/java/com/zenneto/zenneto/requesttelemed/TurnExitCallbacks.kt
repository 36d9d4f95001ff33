package com.zenneto.zenneto.requesttelemed

/**
 * Host of TurnoProblemaFragment: the WhatsApp, questions and support channels, or leave.
 */
interface TurnExitCallbacks {
    fun onAcknowledge(listener: (Boolean) -> Unit)
    fun onDismissRequested(listener: (Boolean) -> Unit)
    fun onSupportRequested(listener: (Boolean) -> Unit)
    /**
     * Leaving takes no listener; the other three actions report back through theirs.
     */
    fun onCancel()
}
