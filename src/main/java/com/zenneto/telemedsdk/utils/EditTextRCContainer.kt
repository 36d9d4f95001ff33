package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds one InputField and shows its floating label and error text; InputField.setError looks
 * for this layout as its parent or grandparent.
 */
class EditTextRCContainer(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
