/*
 * A circle loading view whose colour comes from the loadingColor styled attribute, by turning the
 * resource id into its entry name and resolving that name through ColorResolver.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import com.zenneto.telemedsdk.ColorResolver
import com.zenneto.telemedsdk.TelemedStyleable

class ACCircleLoadingRC(context: Context?, attrs: AttributeSet?) : CircleLoadingView(context, attrs) {

    init {
        val a = context!!.theme?.obtainStyledAttributes(attrs, TelemedStyleable.ACCircleLoadingRC, 0, 0)

        setLoadingColorRes(a?.getResourceId(TelemedStyleable.ACCircleLoadingRC_loadingColor, 0) ?: 0)
    }

    fun setLoadingColorRes(loadingColorRes: Int) {
        // Zero means the attribute was absent, so the default colour stays.
        if (loadingColorRes != 0) {
            val loadingColorName = context.resources.getResourceEntryName(loadingColorRes)
            setLoadingColorByName(loadingColorName)
        }
    }

    fun setLoadingColorByName(loadingColorName: String?) {
        // Null or empty names leave the colour unchanged.
        if (!loadingColorName.isNullOrEmpty()) {
            val loadingicon = ColorResolver.resolveColor(context, loadingColorName)
            setLoadingColor( loadingicon)
        }
    }
}
