/*
 * A button that switches to a disabled loading state. startLoading shows a tinted animated
 * indicator at the button's end and disables the given views. It also clears any error shown on
 * EditTexts among those views.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R

class BotonCargando(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var items: List<View>? = null
    private fun setLoading(loading: Boolean) {
        isEnabled = !loading;

        if(loading) {
            // setCompoundDrawables draws each drawable within its own bounds, so the indicator's
            // bounds are set by hand to 60 by 60 pixels.
            val drawable = ContextCompat.getDrawable(context, R.drawable.loading_animation) as AnimationDrawable
            drawable.setBounds(0, 0, 60, 60)
            setCompoundDrawables(
                ContextCompat.getDrawable(context, R.drawable.drawable_default),
                null,
                drawable,
                null
            )

            this.setPadding(50, 0, 50, 0)

            // Tinted with the button's default text color, so the indicator matches the label.
            drawable.setTint(this.textColors.defaultColor)

            drawable.start()
        } else {
            val drawable = ContextCompat.getDrawable(context, R.drawable.drawable_default)

            this.setCompoundDrawables(
                drawable,
                null,
                drawable,
                null
            )

            this.setPadding(50, 0, 50, 0)
        }
    }

    fun startLoading(items: List<View>?) {
        setLoading(true)

        this.items = items

        // With a null list, only the button itself enters the loading state.
        items?.forEach {
            it.isEnabled = false
            if(it is EditText) {
                it.error = null
            }
        }
    }
}
