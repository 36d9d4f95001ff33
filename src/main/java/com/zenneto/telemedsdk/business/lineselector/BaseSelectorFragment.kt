package com.zenneto.telemedsdk.business.lineselector

import com.zenneto.telemedsdk.utils.BaseFragment

/**
 * Base for selector screens; they can never be dismissed.
 */
open class BaseSelectorFragment: BaseFragment() {
    override fun isDismissible(): Boolean = false

    companion object {
        /**
         * Held in the companion, so every selector fragment in the process reads and writes the
         * same value.
         */
        private var sharedCount = 0
        fun setSharedCount(value: Int) {
            sharedCount = value
        }
        fun getSharedCount(): Int {
            return sharedCount
        }
    }

}
