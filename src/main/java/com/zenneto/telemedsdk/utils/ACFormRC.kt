package com.zenneto.telemedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Vertical form. Its inputs are the ReadyNotifier views anywhere inside it (an input that holds
 * other inputs counts as one); the form is complete when every required input is filled.
 */
class ACFormRC(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var formCompleteListener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * The required inputs, which a loading button disables while it loads.
     */
    val allRequiredView: List<View>
        get() = inputs().filter { it.isValid() }.map { it as View }

    /**
     * The InputField views of the form, required or not.
     */
    val listOfACTexInput: List<InputField>
        get() = inputs().filterIsInstance<InputField>()

    /**
     * The Inputable of each input that supplies one, with its current value.
     */
    fun getAllIInputables(): List<Inputable> =
        inputs().filterIsInstance<InputableProvider>().mapNotNull { it.iInputable }

    /**
     * An optional input counts as complete, a required one once it holds a value.
     */
    fun isFormComplete(): Boolean = inputs().all { !it.isValid() || !it.isReady() }

    /**
     * Builds the input for the Inputable's type with the given style as its theme, and fills it
     * from the Inputable. INVALID gives null. The caller adds it to the form.
     */
    fun createInput(inputable: Inputable, style: Int): InputField? {
        // The style becomes the theme the new view reads its default attributes from.
        val themed = ContextThemeWrapper(context, style)
        val input = when (inputable.inputType) {
            Inputable.InputType.AC_TEXT -> ACTextInput(themed, null)
            Inputable.InputType.AC_NUMBER -> ACNumberInput(themed, null)
            Inputable.InputType.AC_DATE_TIME -> ACDateInput(themed, null)
            Inputable.InputType.AC_OPTIONS -> ACOptionsInput(themed, null)
            Inputable.InputType.AC_PASSWORD -> ACPasswordInput(themed, null)
            else -> return null
        }
        // The input is filled only after it exists, and the form does not add it.
        input.setIInputable(inputable)
        return input
    }

    /**
     * Connects every input now in the form to the form-complete listener and reports the current
     * state; inputs added later need another call.
     */
    fun initInputs() {
        for (input in inputs()) {
            // The flag is ignored and the whole form is rechecked, because one input's state
            // cannot tell whether the others are filled.
            input.setIsReadyListener { _: Boolean -> formCompleteListener?.invoke(isFormComplete()) }
        }
        formCompleteListener?.invoke(isFormComplete())
    }

    /**
     * Called with the form's completeness now and on every change of an input.
     */
    fun setOnFormCompleteListener(listener: (Boolean) -> Unit) {
        // The listener is stored first, so the report made by initInputs reaches it.
        formCompleteListener = listener
        initInputs()
    }

    private fun inputs(group: ViewGroup = this): List<ReadyNotifier> {
        val found = ArrayList<ReadyNotifier>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Search stops at a ReadyNotifier, so inputs nested inside one are not counted on
            // their own. Inputs are collected depth-first, in layout order.
            if (child is ReadyNotifier) found.add(child)
            else if (child is ViewGroup) found.addAll(inputs(child))
        }
        return found
    }
}
