/*
 * A RelativeLayout that hands the same window insets to each child in turn and returns them
 * unchanged. Every child therefore sees the full insets, whatever a sibling does with them.
 */
package com.zenneto.zenneto.utiles

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

@TargetApi(21)
class BetterRelativeLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    override fun onApplyWindowInsets(
        windowInsets: WindowInsets
    ): WindowInsets {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.dispatchApplyWindowInsets(windowInsets)
        }
        return windowInsets
    }
}
