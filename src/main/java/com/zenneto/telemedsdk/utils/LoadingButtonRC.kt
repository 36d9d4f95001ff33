package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import com.zenneto.telemedsdk.ConfigCache

/**
 * The SDK's loading button; loading and its error messages come from LoadingButton.
 */
class LoadingButtonRC(context: Context, attrs: AttributeSet?) : LoadingButton(context, attrs) {

    /**
     * The label is looked up in ConfigCache by the resource's entry name, like the SDK's other
     * texts.
     */
    fun setLabel(label: Int) {
        // The text comes from ConfigCache rather than straight from the resources.
        text = ConfigCache.getStringById(context, label)
    }
}
