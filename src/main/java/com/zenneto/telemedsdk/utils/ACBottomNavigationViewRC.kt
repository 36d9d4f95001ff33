package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The SDK's bottom navigation bar.
 */
class ACBottomNavigationViewRC(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs)
