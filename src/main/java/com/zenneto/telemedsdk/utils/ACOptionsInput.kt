package com.zenneto.telemedsdk.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.zenneto.telemedsdk.LayoutIds

/**
 * Drop-down form input over a map of keys to texts: the texts are listed and shown, while value
 * is the selected key.
 */
class ACOptionsInput(context: Context, attrs: AttributeSet?) : InputField(context, attrs) {
    private var options: Map<String, String?> = emptyMap()
    private var selectedKey: String? = null
    private var dropdownListener: ((String?, String?) -> Unit)? = null

    init {
        // No keyboard: an option is only picked from the list.
        isFocusable = false
        setRCInputType(Inputable.InputType.AC_OPTIONS)
        setOnClickListener { showDropDown() }
        // The adapter rows come from options.values, in the same map order as options.keys, so the
        // row position maps back to its key.
        setOnItemClickListener { _, _, position, _ -> select(options.keys.elementAt(position)) }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                readyListener?.invoke(!isValid() || !isReady())
                clearErrorState()
                setCompoundDrawableRequired()
            }
        })
    }

    /**
     * Replaces the options, listed in the map's order; a selection whose key is gone is cleared.
     */
    fun setDropdownValues(values: Map<String, String?>?) {
        options = values ?: emptyMap()
        // A null text becomes an empty row, so there is still one row per key.
        setAdapter(ArrayAdapter(context, LayoutIds.dropdownItem, options.values.map { it ?: "" }))
        // Keys are never null, so with no selection this also clears the text.
        if (selectedKey !in options) {
            selectedKey = null
            setText(null)
        }
    }

    /**
     * Called with the key and text of each selection.
     */
    fun setDropdownListener(listener: (String?, String?) -> Unit) {
        dropdownListener = listener
    }

    override val value: String?
        get() = selectedKey

    /**
     * Selects the option with this key; an unknown key changes nothing.
     */
    override fun setValue(value: String?) {
        // Null is ignored as well, so this never clears a selection.
        if (value != null && value in options) select(value)
    }

    override fun setIInputable(inputable: Inputable) {
        // Generics are erased, so the map's key and value types are not checked here.
        @Suppress("UNCHECKED_CAST")
        setDropdownValues(inputable.options as Map<String, String?>?)
        // Options go in first: setValue ignores keys that are not yet in the options.
        super.setIInputable(inputable)
    }

    private fun select(key: String) {
        // The key is set before setText, so the text watcher fired by setText already reads the
        // new value.
        selectedKey = key
        // false: showing the text must not filter the list.
        setText(options[key], false)
        dropdownListener?.invoke(key, options[key])
    }
}
