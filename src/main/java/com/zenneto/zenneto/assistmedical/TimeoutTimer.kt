/*
 * Calls the callback with true once, one second after start() is called; ticks do nothing.
 */
package com.zenneto.zenneto.assistmedical

import android.os.CountDownTimer

class TimeoutTimer(private val callback: (Boolean) -> Unit)
    : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        callback(true)
    }
}
