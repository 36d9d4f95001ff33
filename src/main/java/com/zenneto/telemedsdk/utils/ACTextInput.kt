package com.zenneto.telemedsdk.utils

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

/**
 * Free-text form input. Each change is reported to the ready listener; while focused, a filled
 * field shows the clear icon, and on leaving it the required icon comes back.
 */
open class ACTextInput(context: Context, attrs: AttributeSet?) : InputField(context, attrs) {

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // True when the input is optional or holds a value, as isFormComplete tests it.
                readyListener?.invoke(!isValid() || !isReady())
                clearErrorState()
                // While unfocused the required icon stays; onFocusChanged puts it back when focus
                // leaves.
                if (hasFocus()) {
                    updateClearIcon()
                }
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Super runs first, so the view's focus state is already updated.
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) updateClearIcon() else setCompoundDrawableRequired()
    }
}
