/*
 * Switches the keyboard to numbers and tags the field AC_NUMBER, the type for which
 * ACFormRC.createInput builds this class.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/**
 * Form input that takes digits only.
 */
class ACNumberInput(context: Context, attrs: AttributeSet?) : ACTextInput(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        setRCInputType(Inputable.InputType.AC_NUMBER)
    }
}
