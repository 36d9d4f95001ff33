/*
 * Holds one field of a dynamic form. Gson fills it from JSON through the serialized names, it
 * crosses activities as a Parcelable, and it can be rebuilt from any Inputable after the user
 * edits it. The Inputable methods derive the type, options and placeholder from the raw stored
 * values. For example, a text field with the dropdown flag and a non-empty map is reported as
 * AC_OPTIONS, which the Inputable constructor stores back as AC_TEXT plus the flag.
 */
package com.zenneto.telemedsdk.business.telemedb2b.registeruser

import android.os.Parcel
import android.os.Parcelable
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.Inputable.InputType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FormField(): Parcelable, Inputable {
    /**
     * Joined with field by an underscore to form the RC placeholder.
     */
    @Expose @SerializedName("NameSpace")
    private var nameSpace: String? = ""

    @Expose @SerializedName("Field")
    private var field: String? = ""

    @Expose @SerializedName("FieldType")
    private var fieldType: String? = ""

    @Expose @SerializedName("Value")
    private var value: String? = null

    @Expose @SerializedName("Required")
    private var required = false

    @Expose @SerializedName("IsDropDown")
    private var dropDown = false

    @Expose @SerializedName("DicValues")
    private var dictionaryValues: LinkedHashMap<String, String>? = null

    fun getField() = field
    fun getValue() = value
    fun isRequired() = required

    fun setValue(value: String?) { this.value = value }

    /**
     * The reads must follow the exact order of writeToParcel; a mismatch shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        nameSpace = parcel.readString()
        field = parcel.readString()
        fieldType = parcel.readString()
        value = parcel.readString()
        required = parcel.readByte() != 0.toByte()
        dropDown = parcel.readByte() != 0.toByte()
        dictionaryValues = null
        // A failed map read leaves dictionaryValues null, so getOptions returns null and a
        // dropdown text field becomes INVALID.
        try {
            val map = LinkedHashMap<String, String>()
            parcel.readMap(map, String.Companion.javaClass.classLoader)
            dictionaryValues = map
        } catch (e: Exception) {
            dictionaryValues = null
        }
    }

    constructor(inputable: Inputable) : this() {
        // Example: "Person_Name" gives "Person" and "Name"; "A_B_C" gives "A" and "C", dropping
        // the middle part; with no underscore, both get the whole string.
        nameSpace = inputable.rcPlaceholder.split("_").first()
        field = inputable.rcPlaceholder.split("_").last()
        value = inputable.inputableValue
        required = inputable.isInputRequired()

        // Options are stored as a text type plus the dropdown flag, which getInputType maps back
        // to AC_OPTIONS.
        if (inputable.inputType == InputType.AC_OPTIONS) {
            fieldType = InputType.AC_TEXT.typeString
            dropDown = true
        } else {
            fieldType = inputable.inputType.typeString
            dropDown = false
        }

        dictionaryValues = inputable.options
    }

    /**
     * Date and number fields are valid only without the dropdown flag. A text field is AC_OPTIONS
     * only with the flag and a non-empty map, INVALID when it has the flag and a null or empty map
     * or has a non-empty map without the flag, and AC_TEXT otherwise. Any other type string, null
     * included, gives INVALID.
     */
    override fun getInputType(): InputType = when(fieldType) {
            InputType.AC_DATE_TIME.typeString -> {
                if (dropDown) {
                    InputType.INVALID
                } else {
                    InputType.AC_DATE_TIME
                }
            }
            InputType.AC_NUMBER.typeString -> {
                if (dropDown) {
                    InputType.INVALID
                } else {
                    InputType.AC_NUMBER
                }
            }
            InputType.AC_TEXT.typeString -> {
                if (dropDown && dictionaryValues == null) {
                    InputType.INVALID
                } else if (dropDown && dictionaryValues?.isEmpty() == true) {
                    InputType.INVALID
                } else if (dropDown && dictionaryValues != null) {
                    InputType.AC_OPTIONS
                } else if (!dropDown && dictionaryValues?.isEmpty() == false) {
                    InputType.INVALID
                } else {
                    InputType.AC_TEXT
                }
            }
            else -> {
                InputType.INVALID
            }
        }

    override fun getInputableValue(): String? = value

    override fun setInputableValue(newValue: String?) { value = newValue }

    override fun getOptions(): LinkedHashMap<String, String>? {
            val options = dictionaryValues
            if (options.isNullOrEmpty()) {
                return null
            }
            // A single entry with an empty key and an empty value means there are no options
            if (options.size <= 1
                && options.keys.first() == ""
                && options.values.first() == "") {
                return null
            }

            // Drops keys that start with "$type" in any letter case, so {"$type":"X","1":"One"}
            // becomes {"1":"One"}. The LinkedHashMap target keeps the source order, and if every
            // key is dropped the result is an empty map, not null.
            return options.filter {
                !it.key.startsWith("\$type", true)
            }.map {
                it.key to it.value
            }.toMap(LinkedHashMap<String, String>())
        }

    /**
     * Returns "" if either part is missing, e.g. field "Name" with no namespace.
     */
    override fun getRCPlaceholder(): String = if (nameSpace.isNullOrEmpty() || this.field.isNullOrEmpty()) {
            ""
        } else {
            "${nameSpace}_${this.field}"
        }

    /**
     * Only a field named exactly "CellPhone" is read-only.
     */
    override fun isEditable(): Boolean = this.field.isNullOrEmpty() || this.field != "CellPhone"

    override fun isInputRequired() = required

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false, which the Parcel
     * constructor compares against 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameSpace)
        parcel.writeString(field)
        parcel.writeString(fieldType)
        parcel.writeString(value)
        parcel.writeByte(if (required) 1 else 0)
        parcel.writeByte(if (dropDown) 1 else 0)
        parcel.writeMap(dictionaryValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR by name to rebuild the field objects from the parcelable array
     * list in the intent.
     */
    companion object CREATOR : Parcelable.Creator<FormField> {
        override fun createFromParcel(parcel: Parcel): FormField {
            return FormField(parcel)
        }

        override fun newArray(size: Int): Array<FormField?> {
            return arrayOfNulls(size)
        }
    }
}
