/*
 * A ViewPager whose touch handling is gated by scrollEnabled.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class AutoScrollableViewPager(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {

    val SWITCH_VIEW_TIME: Long = 10000L

    private var scrollEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        // While scrolling is disabled both handlers return false, so the pager neither intercepts
        // nor consumes touches and swipe paging is off.
        return scrollEnabled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        return scrollEnabled
    }
}
