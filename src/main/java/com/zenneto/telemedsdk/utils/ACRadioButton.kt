package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * The SDK's radio button.
 */
class ACRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs)
