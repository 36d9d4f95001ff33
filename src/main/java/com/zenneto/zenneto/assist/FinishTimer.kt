/*
 * Counts down one second once started, then calls the callback with true; ticks are ignored.
 */
package com.zenneto.zenneto.assist

import android.os.CountDownTimer

class FinishTimer(private val callback: (Boolean) -> Unit) :
    CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Do nothing
    }

    override fun onFinish() {
        callback(true)
    }
}
