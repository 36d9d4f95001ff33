/*
 * Gives every instance, subclasses such as ACToolbarTransparenteRC included, a transparent
 * background.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar drawn over the screen's own background.
 */
open class ToolbarTransparente(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    /**
     * Runs before any subclass init, so a subclass can still set another background.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }
}
