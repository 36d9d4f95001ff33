package com.zenneto.telemedsdk.business.lineselector

import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

/**
 * Implemented by the activity hosting a line selector (LineSelectorFragment, LineSelectorFragment2).
 * Each listener is told when the host has handled the choice, so the fragment can reset its
 * buttons.
 */
interface LineSelectorCallback {
    fun onContinue(advertisement: Boolean, listener: (Boolean) -> Unit)
    fun onAlternativeSelected(listener: (Boolean) -> Unit)
    fun onLineSelected(waitingLine: WaitingLine, listener: (Boolean) -> Unit)
    /**
     * This choice takes no listener, so the fragment hears nothing back from the host.
     */
    fun onWhatsAppSelected()
}
