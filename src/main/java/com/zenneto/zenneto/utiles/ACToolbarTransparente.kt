/*
 * A transparent toolbar with a back button, a title and an optional action button, set up from XML
 * attributes when inflated and adjustable later through setters. The init block reads the
 * attributes and passes title, back visibility, color and caps to configure. It then wires the
 * back button to the host activity's back callback and applies an optional background. configure
 * hides the action button, so setActionButton has to come after any later configure call for the
 * action to stay visible.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import com.zenneto.zenneto.R
import com.zenneto.zenneto.Styleables
import com.zenneto.zenneto.databinding.ActoolbarTransparenteBinding

class ACToolbarTransparente(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private lateinit var binding: ActoolbarTransparenteBinding
    private var titleMaxLines: Int = 1

    init {
        binding = ActoolbarTransparenteBinding.inflate(LayoutInflater.from(context), this, true)

        // Defaults: back button visible, white text, no all-caps, background 0 (none) and one
        // title line.
        val attrArray_ = context.theme?.obtainStyledAttributes(
            attrs,
            Styleables.toolbarTransparenteAttrs,
            0, 0
        )
        // Read the attributes.
        val titleString = attrArray_?.getString(Styleables.toolbarTransparenteAttrs_title)
        val backVisible = attrArray_?.getBoolean(Styleables.toolbarTransparenteAttrs_backVisible, true) as Boolean
        val textWhite = attrArray_!!.getBoolean(Styleables.toolbarTransparenteAttrs_textWhite, true)
        val textAllCaps = attrArray_.getBoolean(Styleables.toolbarTransparenteAttrs_textAllCaps, false)
        val background = attrArray_.getResourceId(Styleables.toolbarTransparenteAttrs_background, 0)
        titleMaxLines = attrArray_.getInteger(Styleables.toolbarTransparenteAttrs_titleMaxLines, 1)

        // Recycled once every value has been read; the array is not touched afterwards.
        attrArray_.recycle()

        configure(titleString, backVisible, textWhite, textAllCaps)

        binding.toolbartransparenteBtnVolver.setOnClickListener {
            navigateBack()
        }

        setBackgroundLayout(background)
    }

    /**
     * Requires the view's context to be a BaseACActivity; the back button then runs that
     * activity's backPressedCallback.
     */
    private fun navigateBack() {
        val activity = context as BaseACActivity
        activity.backPressedCallback.handleOnBackPressed()
    }

    /**
     * Null or empty titles are ignored, so the previous text stays in place.
     */
    fun setTitle(title: String?) {
        // check that title isn't null and is not empty.
        if (!title.isNullOrEmpty()) {
            // Set the title.
            binding.toolbartransparenteTitulo.text = title
        }
    }

    fun setTopPadding(topPadding: Int) {
        binding.root.setPadding(
            binding.root.paddingLeft,
            topPadding,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
    }

    fun setTitleMaxLines(maxLines: Int) {
        binding.toolbartransparenteTitulo.maxLines = maxLines
    }

    fun setBackVisible(visible: Boolean) {
        binding.toolbartransparenteBtnVolver.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setActionButton(icon: Int, listener: View.OnClickListener) {
        binding.toolbartransparenteBtnAction.setImageResource(icon)
        binding.toolbartransparenteBtnAction.setOnClickListener(listener)
        binding.toolbartransparenteBtnAction.visibility = View.VISIBLE
    }

    fun getActionView(): AppCompatImageButton {
        return binding.toolbartransparenteBtnAction
    }

    /**
     * The white or black choice becomes one ColorStateList that tints both the back arrow and the
     * title, so the two always share a color.
     */
    fun configure(title: String?, backVisible: Boolean, textWhite: Boolean, textAllCaps: Boolean) {
        setTitle(title)
        setBackVisible(backVisible)
        binding.toolbartransparenteTitulo.isAllCaps = textAllCaps
        binding.toolbartransparenteBtnAction.visibility = View.INVISIBLE

        // Set the text color.
        var textColor: Int = R.color.texto_blanco

        if (!textWhite) {
            textColor = R.color.black
        }

        val colorStateList = AppCompatResources.getColorStateList(
            context,
            textColor
        )

        binding.toolbartransparenteBtnVolver.setImageTintList(colorStateList)
        binding.toolbartransparenteTitulo.setTextColor(colorStateList)
    }

    /**
     * Replaces the default listener, which calls navigateBack.
     */
    fun setActionVolver(listener: View.OnClickListener) {
        binding.toolbartransparenteBtnVolver.setOnClickListener(listener)
    }

    /**
     * Only positive resource ids are applied; 0, the attribute default, keeps the current
     * background.
     */
    fun setBackgroundLayout(background: Int) {
        if(background > 0) {
            binding.toolbarContainer.setBackgroundResource(background)
        }
    }
}
