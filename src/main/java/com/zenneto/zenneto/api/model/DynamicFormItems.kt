/*
 * Describes one field of a dynamic form and adapts it to Inputable, so the same object can be
 * shown and edited as an input. The type string chooses between text and option input. value is
 * the only mutable data and is read and written through the Inputable accessors. The options map
 * is built lazily from optionsItems.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.telemedsdk.utils.Inputable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DynamicFormItems(
    @SerializedName("Name")
    @Expose
    val name: String,
    @SerializedName("Element")
    @Expose
    val element: String?,
    @SerializedName("Type")
    @Expose
    val type: String?,
    @SerializedName("PlaceHolder")
    @Expose
    val placeHolder: String?,
    @SerializedName("Value")
    @Expose
    var value: String?,
    @SerializedName("Options")
    @Expose
    val optionsItems: ArrayList<String>?,
    @SerializedName("Validation")
    @Expose
    val validation: DynamicFormItemsValidation?,
    @SerializedName("CurrentUICulture")
    @Expose
    val currentUICulture: String
): Serializable, Inputable {
    /**
     * Compares case-insensitively: "SELECT" gives AC_OPTIONS, while null, "text" and any other
     * value, such as "date", fall back to AC_TEXT.
     */
    override fun getInputType(): Inputable.InputType {
            return if(type == null) {
                Inputable.InputType.AC_TEXT
            } else if (type.equals(TYPE_STRING, ignoreCase = true)) {
                Inputable.InputType.AC_TEXT
            } else if (type.equals(TYPE_COMBO, ignoreCase = true)) {
                Inputable.InputType.AC_OPTIONS
            } else Inputable.InputType.AC_TEXT
        }

    override fun getInputableValue(): String? = value

    /**
     * Writes directly into value, so later reads and serialization of this item see the edit.
     */
    override fun setInputableValue(newValue: String?) {
            value = newValue
        }

    // Built once from optionsItems; each option maps to itself.
    override fun getOptions(): LinkedHashMap<String, String>? {
            if (optionsItems != null) {
                // Once filled, the cache is never rebuilt. A duplicate option collapses into one
                // key that keeps its first position.
                if (cachedOptions == null) {
                    cachedOptions = LinkedHashMap()
                    for (item in optionsItems)
                        cachedOptions!![item] = item
                }
                return cachedOptions
            } else return null
        }
    /**
     * The placeholder comes from name, not placeHolder.
     */
    override fun getRCPlaceholder(): String? = name
    override fun isEditable(): Boolean = true

    override fun isInputRequired(): Boolean = true


    /**
     * This field is not transient, so Java serialization writes it along with the rest of the
     * item.
     */
    private var cachedOptions: LinkedHashMap<String, String>? = null

    companion object {
        const val TYPE_STRING = "text"
        const val TYPE_COMBO = "select"
    }
}
