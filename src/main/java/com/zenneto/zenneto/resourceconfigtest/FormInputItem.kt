/*
 * Adapts constructor values to the Inputable interface, so a form view can read the placeholder,
 * the required and editable flags, the input type and the options, and can read and replace the
 * current value.
 */
package com.zenneto.zenneto.resourceconfigtest

import com.zenneto.telemedsdk.utils.Inputable
import java.io.Serializable

class FormInputItem(private val palceHolder: String,private val inputRequired: Boolean,private val editable: Boolean,private var value: String?,private val inputType: Inputable.InputType = Inputable.InputType.AC_TEXT,private val optionValues: LinkedHashMap<String, String>? = null) : Inputable, Serializable {
    override fun getRCPlaceholder(): String {
        return palceHolder
    }

    override fun isInputRequired(): Boolean {
        return inputRequired
    }

    override fun isEditable(): Boolean {
        return editable
    }

    override fun getInputableValue(): String? {
        return value
    }

    /**
     * value is the only mutable field; this setter overwrites it and accepts null.
     */
    override fun setInputableValue(inputValue: String?) {
        value = inputValue
    }


    override fun getInputType(): Inputable.InputType {
        return inputType
    }

    override fun getOptions() : LinkedHashMap<String, String>? {
        return optionValues
    }


}
