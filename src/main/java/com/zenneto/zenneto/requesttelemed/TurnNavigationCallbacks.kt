package com.zenneto.zenneto.requesttelemed

/**
 * Host of TelemedTurnoErrorFragment: go back or leave.
 */
interface TurnNavigationCallbacks {
    /**
     * Neither action takes a listener, so the fragment gets no result back from its host.
     */
    fun onBackRequested()
    fun onCancel()
}
