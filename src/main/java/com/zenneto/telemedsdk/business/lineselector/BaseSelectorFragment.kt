/*
 * Base fragment for selector screens that reports itself as not dismissible and keeps one integer
 * in its companion object that any caller can set and read.
 */
package com.zenneto.telemedsdk.business.lineselector

import com.zenneto.telemedsdk.utils.BaseFragment

open class BaseSelectorFragment: BaseFragment() {
    override fun isDismissible(): Boolean = false

    companion object {
        private var sharedState = 0
        fun setSharedState(value: Int) {
            sharedState = value
        }
        fun getSharedState(): Int {
            return sharedState
        }
    }

}
