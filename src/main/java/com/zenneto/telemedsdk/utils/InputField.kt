/*
 * Autocomplete text field whose hint, colours and tints come from ConfigCache by resource entry
 * name, and which exchanges its contents with an Inputable model. The init block reads
 * TelemedStyleable attributes to set the required, editable and filter values and to apply
 * colours. setIInputable binds an Inputable and copies its placeholder, type, required flag and
 * value into the view, and getIInputable writes the current text back. setError sends messages to
 * an enclosing TextInputLayout when the parent or grandparent is one.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Editable
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.DrawableIds
import com.zenneto.telemedsdk.TelemedStyleable
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

abstract class InputField(context: Context, attrs: AttributeSet?) : MaterialAutoCompleteTextView(context, attrs),
    ReadyNotifier,
    InputableProvider {
    /**
     * Set by setError only when the message went to a TextInputLayout; clearErrorState acts only
     * while this is true.
     */
    private var errorShown = false
    var filterType: Int = 0
        private set
    var readyListener: ((Boolean) -> Unit)? = null
    private var inputable: Inputable? = null
    /**
     * Serves as the validity result: isValid returns this flag unchanged.
     */
    private var required = false
    private var editable = true
    var rcInputType = Inputable.InputType.AC_TEXT

    /**
     * Checks the parent and then the grandparent, the same order setError uses to place the
     * message.
     */
    fun clearErrorState() {
        if (errorShown) {
            errorShown = false
            if (parent is TextInputLayout) {
                (parent as TextInputLayout).isErrorEnabled = false
                (parent as TextInputLayout).error = ""
            } else if (parent.parent is TextInputLayout) {
                (parent.parent as TextInputLayout).isErrorEnabled = false
                (parent.parent as TextInputLayout).error = ""
            }
        }
    }

    fun applyHintByName(name: String?) {
        if (name == null || name.isEmpty()) return
        // The name is a resource entry name, as passed on by applyHintByResource, and ConfigCache
        // supplies the text shown for it.
        hint = ConfigCache.getString2(context, name)
    }


    fun applyHintByResource(res: Int) {
        if (res == 0) return
        val resourceName = context.resources.getResourceEntryName(res)
        applyHintByName(resourceName)
    }

    private fun applyTextColorByName(name: String?) {
        if (name == null || name.isEmpty()) return
        setTextColor(ConfigCache.getColor(context, name))
    }

    fun applyTextColorResource(res: Int) {
        if (res == 0) return
        applyTextColorByName(
            context.resources.getResourceEntryName(res)
        )
    }

    private fun applyHintTextColorByName(name: String?) {
        if (name == null || name.isEmpty()) return
        setHintTextColor(ConfigCache.getColor(context, name))
    }

    fun applyHintTextColorResource(res: Int) {
        if (res == 0) return
        applyHintTextColorByName(
            context.resources.getResourceEntryName(res)
        )
    }

    private fun applyBackgroundTintByName(name: String?) {
        if (name == null || name.isEmpty()) return
        // Tints the current background drawable in place, so the view needs a background drawable.
        background.setTint(ConfigCache.getColor(context, name))
    }

    fun applyBackgroundTintResource(res: Int) {
        if (res == 0) return
        applyBackgroundTintByName(
            context.resources.getResourceEntryName(res)
        )
    }

    private fun applyBackgroundTint(colorStateList: ColorStateList) {
        backgroundTintList = colorStateList
    }

    private fun applyRobotoTypeface() {
        typeface = Typeface.create("Roboto", Typeface.NORMAL)
    }


    fun hideKeyboard() {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            Log.d("EditTextRC", "hideKeyboard")
        }
    }

    /**
     * Método que asigna el drawable derecho del input. Si se cumple [isValid] y el campo está
     * habilitado, usa [empty] o [filled] según [isReady]; si no, usa [setCompoundDraw] o quita
     * el drawable cuando es null.
     */

    fun setCompoundDrawableRequired(empty: Int = DrawableIds.BACKGROUND_TEXT_INPUT_EMPTY, filled: Int = DrawableIds.BACKGROUND_TEXT_INPUT_FILLED, setCompoundDraw: Int? = null) {
        // Example: a required, enabled field with no text has isReady true and shows the empty
        // drawable; once text is typed, it shows filled.
        if (isValid() && isEnabled) {
            if (this.isReady()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, empty), null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, filled), null)
            }
        } else {
            setCompoundDraw?.let {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, it), null)
            } ?: run {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
    /**
     * Shows the clear icon and its touch handler only while text is present; an empty field drops
     * both, replacing any touch listener set elsewhere.
     */
    fun updateClearIcon() {
        if (this.isReady()) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            this.setOnTouchListener(null)
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, DrawableIds.ICON_CLEAR),
                null
            )
            this.setOnTouchListener { view, event ->
                clearOnDrawableTouch(view, event)
            }
        }
    }
    private fun clearOnDrawableTouch(view: View, event: MotionEvent): Boolean {
        // Only a press on a focused view is checked; any other touch returns false and is passed
        // on.
        if (event.action == MotionEvent.ACTION_DOWN && view.hasFocus()) {
            val i = IntArray(2)
            view.getLocationOnScreen(i)
            // The hit area is a right-hand strip of paddingEnd plus 30 pixels. Example: on-screen
            // left 100, width 400 and paddingEnd 16 give a threshold of 454, so a press at rawX
            // 460 clears the text.
            if (event.rawX >= i[0] + view.width - (paddingEnd + 30)) {
                setText(null)
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                return true
            }
        }
        return false
    }

    open fun getInputable(): Inputable? {
        return inputable
    }

    open fun setInputable(inputable: Inputable?) {
        this.inputable = inputable
    }

    override fun getIInputable(): Inputable {
        // Needs an Inputable bound first through setInputable or setIInputable, otherwise the !!
        // throws. The current value, null when blank, is copied into the model.
        val inputable = getInputable()!!
        inputable.inputableValue = value
        return inputable
    }

    /**
     * Text made only of spaces reads as null rather than as a string.
     */
    open val value: String?
        get() = text?.takeIf { !it.isBlank() }?.toString()

    open fun setValue(value: String?) {
        // Null or blank values leave the existing text in place rather than clearing it.
        if (!value.isNullOrBlank()) setText(value)
    }

    override fun isValid(): Boolean {
        return required
    }

    /**
     * Redraws the right-hand drawable at once, because isValid reads this flag.
     */
    open fun setRequired(required: Boolean) {
        this.required = required
        setCompoundDrawableRequired()
    }

    fun isEditable(): Boolean {
        return editable
    }

    /**
     * Disabling the view sends setCompoundDrawableRequired to its else branch, which removes the
     * drawable because no override is given.
     */
    open fun setEditable(editable: Boolean) {
        this.editable = editable
        this.isEnabled = editable
        if (!editable) setCompoundDrawableRequired()
    }

    fun setFilter(filterType: Int) {
        this.filterType = filterType
    }

    open fun setIInputable(inputable: Inputable) {
        setInputable(inputable)
        applyHintByName(inputable.rcPlaceholder)
        setRCInputType(inputable.inputType)
        setRequired(inputable.isInputRequired)
        setValue(inputable.inputableValue)
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Runs again after setValue, because setRequired's earlier call drew the icon from the
        // text held before the value was applied.
        if (isValid() && isEnabled()) setCompoundDrawableRequired()
    }

    override fun setIsReadyListener(listener: (Boolean) -> Unit) {
        this.readyListener = listener
    }

    /**
     * True when the text is null or blank, which means the field is empty, not filled in.
     */
    override fun isReady(): Boolean {
        return text.isNullOrBlank()
    }

    open fun getRCInputType(): Inputable.InputType {
        return rcInputType
    }

    open fun setRCInputType(inputType: Inputable.InputType) {
        rcInputType = inputType
    }

    /**
     * Null or empty messages are ignored, so clearing an error goes through clearErrorState.
     */
    override fun setError(errorText: CharSequence?) {
        if (!errorText.isNullOrEmpty()) {
            if (this.parent is TextInputLayout) {
                (this.parent as TextInputLayout).isErrorEnabled = true
                (this.parent as TextInputLayout).error = errorText
                errorShown = true
            } else if (this.parent.parent is TextInputLayout) {
                (this.parent.parent as TextInputLayout).isErrorEnabled = true
                (this.parent.parent as TextInputLayout).error = errorText
                errorShown = true
            } else {
                // With no TextInputLayout around, the message is used as a ConfigCache string name
                // and shown through the platform error popup.
                super.setError(
                    ConfigCache.getString2(context, errorText.toString())
                )
            }
        }
    }

    /**
     * Runs after the property initializers above, so setRequired and setEditable find their fields
     * already set.
     */
    init {
        val typedArray: TypedArray? = context.theme?.obtainStyledAttributes(
            attrs,
            TelemedStyleable.InputField, 0, 0
        )
        val hint =
            typedArray?.getResourceId(TelemedStyleable.InputField_hint, 0) ?: 0
        val textColor = typedArray?.getResourceId(TelemedStyleable.InputField_textColor, 0) ?: 0
        val hintColor = typedArray?.getResourceId(TelemedStyleable.InputField_hintColor, 0) ?: 0
        val colorNormal = typedArray?.getResourceId(TelemedStyleable.InputField_colorNormal, 0) ?: 0
        val colorFocus = typedArray?.getResourceId(TelemedStyleable.InputField_colorFocus, 0) ?: 0
        val backgroundTint = typedArray?.getResourceId(TelemedStyleable.InputField_backgroundTint, 0) ?: 0
        // Missing attributes default to not required, editable and filter 0; a missing theme gives
        // a null array and the same defaults.
        setRequired(typedArray?.getBoolean(TelemedStyleable.InputField_required, false) ?: false)
        setEditable(typedArray?.getBoolean(TelemedStyleable.InputField_editable, true) ?: true)
        setFilter(typedArray?.getInt(TelemedStyleable.InputField_filter, 0) ?: 0)
        if (!isEditable()) this.isEnabled = false


        applyHintByResource(hint)
        applyRobotoTypeface()
        applyTextColorResource(textColor)
        applyHintTextColorResource(hintColor)
        applyBackgroundTintResource(backgroundTint)
        applyFocusColors(colorFocus, colorNormal)

        // A threshold this high keeps the dropdown from opening while the user types, since typed
        // text never reaches that length.
        threshold = Int.MAX_VALUE
        // In layout preview the attribute values are also passed directly to the view setters,
        // each only when above zero.
        if (isInEditMode) {
            if (hint > 0) {
                setHint(hint)
            }
            if (textColor > 0) {
                setTextColor(textColor)
            }
            if (hintColor > 0) {
                setHintTextColor(hintColor)
            }
            if (backgroundTint > 0) {
                background.setTint(backgroundTint)
            }
        }

    }

    /**
     * Does nothing unless both ids are nonzero. States are matched in order, so a focused field
     * gets the focus colour, while the enabled state and the empty catch-all both use the normal
     * colour.
     */
    fun applyFocusColors(colorFocus: Int, colorNormal: Int) {
        if (colorFocus != 0 && colorNormal != 0) {
            val states = arrayOf(

                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_enabled),
                IntArray(0)
            )
            val colors = IntArray(3)
            colors[0] = ConfigCache
                .getColor(context, context.resources.getResourceEntryName(colorFocus))
            colors[1] = ConfigCache
                .getColor(context, context.resources.getResourceEntryName(colorNormal))
            colors[2] = ConfigCache
                .getColor(context, context.resources.getResourceEntryName(colorNormal))
            applyBackgroundTint(ColorStateList(states, colors))
        }
    }

    /**
     * Strips font-affecting spans such as size or typeface from the editable in place, then
     * returns the trimmed plain text.
     */
    fun trimAndClearSpans(string: Editable): String {
        val spans = string.getSpans(0, string.length, MetricAffectingSpan::class.java)
        for (span in spans) {
            string.removeSpan(span)
        }
        return string.toString().trim()
    }
   override fun onTextContextMenuItem(id: Int): Boolean {
        val result = super.onTextContextMenuItem(id)
        // After a paste the whole text is replaced with its trimmed, unstyled form; other menu
        // items pass through unchanged.
        if (android.R.id.paste == id) {
            val formatted = trimAndClearSpans(text)
            setText(formatted)
        }
        return result
    }

}
