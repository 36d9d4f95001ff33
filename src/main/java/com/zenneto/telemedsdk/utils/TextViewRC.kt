package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The SDK's plain text view.
 */
class TextViewRC(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
