package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The SDK's ConstraintLayout, the root of most of its screens.
 */
class ACConstraintLayoutRC(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
