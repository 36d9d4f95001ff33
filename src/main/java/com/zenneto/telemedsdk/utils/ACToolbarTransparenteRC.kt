package com.zenneto.telemedsdk.utils

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.zenneto.telemedsdk.R

/**
 * Transparent toolbar with an optional back icon and an optional action button at its end, whose
 * icon comes from app:actionRightIcon.
 */
class ACToolbarTransparenteRC(context: Context, attrs: AttributeSet?) : ToolbarTransparente(context, attrs) {
    private val actionRight = AppCompatImageButton(context)

    init {
        // Colour 0 is transparent and removes the button's default background.
        actionRight.setBackgroundColor(0)
        actionRight.visibility = View.GONE
        // Without app:actionRightIcon the drawable is null and the button has no icon.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ACToolbarTransparenteRC)
        actionRight.setImageDrawable(a.getDrawable(R.styleable.ACToolbarTransparenteRC_actionRightIcon))
        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle()
        // The Toolbar LayoutParams gravity END places the button at the end of the toolbar.
        addView(actionRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
    }

    /**
     * Shows the action button; it stays shown until setActionRightVisibility hides it.
     */
    fun setActionRight(listener: (View) -> Unit) {
        actionRight.setOnClickListener(listener)
        actionRight.visibility = View.VISIBLE
    }

    fun setActionRightVisibility(visibility: Int) {
        actionRight.visibility = visibility
    }

    /**
     * A colour or description of 0 is not applied. The icon goes back from the hosting activity;
     * with showTitle false the title is cleared.
     */
    fun setNavigationIcon(icon: Int, tintColor: Int, description: Int, visible: Boolean, showTitle: Boolean) {
        if (!visible) {
            // Returning here skips the title step, so showTitle has no effect when the icon is
            // hidden.
            navigationIcon = null
            return
        }
        setNavigationIcon(icon)
        if (tintColor != 0) navigationIcon?.setTint(ContextCompat.getColor(context, tintColor))
        if (description != 0) setNavigationContentDescription(description)
        // When the view's context is not itself an Activity, for example a theme wrapper, the tap
        // does nothing.
        setNavigationOnClickListener { (context as? Activity)?.onBackPressed() }
        if (!showTitle) title = null
    }
}
