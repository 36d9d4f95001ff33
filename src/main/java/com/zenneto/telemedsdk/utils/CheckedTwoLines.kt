/*
 * Stacks two text views vertically, the main one above the secondary one, each filled by its own
 * setter. The secondary line can be hidden or shown on its own, and nothing here changes the main
 * line's visibility.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * List row with a main line and a secondary line below it.
 */
class CheckedTwoLines(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val mainText = AppCompatTextView(context)
    private val secondaryText = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        addView(mainText)
        addView(secondaryText)
    }

    fun setMainText(text: String?) {
        mainText.text = text
    }

    fun setSecondaryText(text: String?) {
        secondaryText.text = text
    }

    /**
     * Takes a View visibility constant; GONE also frees the line's space, so the row shrinks to
     * the main text.
     */
    fun setVisivilitySecondaryText(visibility: Int) {
        secondaryText.visibility = visibility
    }
}
