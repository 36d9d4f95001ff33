/*
 * Button base class that turns itself into a disabled spinner while work runs and back again, and
 * disables a caller-supplied list of views meanwhile. startLoading and stopLoading are meant to be
 * called in pairs: the views given to startLoading are stored and re-enabled by the next
 * stopLoading. stopLoading can also report an error as a toast or as an EditText error.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.DrawableIds2

abstract class LoadingButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context,attrs) {
    private var disabledViews : List<View>? = null
    private fun setLoadingState(isLoading: Boolean) {
        isEnabled = !isLoading
        if (isLoading) {
            val drawable = (ContextCompat.getDrawable(context,DrawableIds2.loadingAnimation) as AnimationDrawable).apply {
                // Uses the inner height so the spinner fits the text line; before layout the
                // height is zero and 50 px is used instead. Bounds must be set because
                // setCompoundDrawables does not apply intrinsic sizes.
                val size =
                    (height - (paddingBottom + paddingTop)).let { if (it > 0) it else 50 }

                setBounds(0, 0, size, size)
            }
            setCompoundDrawables(
                ContextCompat.getDrawable(context, DrawableIds2.placeholder),
                null,
                drawable,
                null
            )
            setPadding(50,paddingTop,50,paddingBottom)
            drawable.setTint(textColors.defaultColor)
            drawable.start()
        } else {
            val icon = ContextCompat.getDrawable(context, DrawableIds2.placeholder)
            setCompoundDrawables(icon, null, icon, null)
            setPadding(50,paddingTop,50,paddingBottom)
        }
    }
    fun startLoading(otherDisableViews: List<View>? = null) {
        setLoadingState(true)
        // Replaces any earlier list, so after two startLoading calls only the second list is
        // re-enabled.
        this.disabledViews = otherDisableViews
        otherDisableViews?.forEach {
            it.isEnabled = false
            if (it is EditText) {
                it.error = null
            }
        }
    }

    fun stopLoading(errorMessage: Int = 0, inputView: View? = null) {
        setLoadingState(false)
        disabledViews?.forEach {
            it.isEnabled = true
        }
        disabledViews = null
        // errorMessage is a string resource id, and its entry name, not its text, is the key
        // passed to ConfigCache.getString2. Zero means no error, and an inputView that is not an
        // EditText shows nothing.
        if (errorMessage != 0) {
            if (inputView == null) {
                val key = resources.getResourceEntryName(errorMessage)
                Toast.makeText(
                    context,
                    ConfigCache.getString2(context,key),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                when (inputView) {
                    is EditText -> {
                        val key = resources.getResourceEntryName(errorMessage)
                        inputView.error = ConfigCache.getString2(context,key)
                    }
                }
            }
        }
    }
}
