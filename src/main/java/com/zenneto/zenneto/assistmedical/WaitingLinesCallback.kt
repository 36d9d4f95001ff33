/*
 * Fires the boolean callback with true, then shows the waiting-lines state for a non-empty list or
 * sends the user home when the list is empty.
 */
package com.zenneto.zenneto.assistmedical

import android.util.Log

internal class WaitingLinesCallback (
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (List<Any>) -> Unit {

    override fun invoke(waitingLines: List<Any>) {
        Log.v("Prevalidate", "MembershipTempId else")
        callback(true)
        if (waitingLines.isNotEmpty()) {
            service.showState(
                WaitingLinesStateFactory.create(waitingLines),
                true
            )
        } else {
            service.goHomeAfterCancel()
        }
    }
}
