/*
 * Models one selectable symptom that Gson maps through its @SerializedName keys and that is passed
 * between Android components as a Parcelable. Each with* method sets one field and returns the
 * same instance, so calls can be chained. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because Parcel values are read back by position. CREATOR is the
 * factory Android uses to rebuild instances.
 */
package com.zenneto.zenneto.assist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Symptom : Parcelable, Serializable {
    @SerializedName("AreaID")
    @Expose
    var areaID: Int = 0
    @SerializedName("AreaName")
    @Expose
    var areaName: String = ""
    @SerializedName("Code")
    @Expose
    var code: String = ""
    @SerializedName("Description")
    @Expose
    var description: String = ""
    @SerializedName("Name")
    @Expose
    var name: String = "otro"
    @SerializedName("ShortName")
    @Expose
    var shortName: String = ""
    @SerializedName("SymptomID")
    @Expose
    var symptomID: Int = 0
    @SerializedName("SystemID")
    @Expose
    var systemID: Int = 0
    /**
     * Travels through a parcel as one byte, 1 for true and 0 for false. On reading, any non-zero
     * byte becomes true.
     */
    var isSelected: Boolean = false


    constructor() {
    }

    /**
     * String conversion, including in templates and concatenation, shows only the name.
     */
    override fun toString(): String {
        return name
    }

    fun withAreaID(areaID: Int): Symptom {
        this.areaID = areaID
        return this
    }

    fun withAreaName(areaName: String): Symptom {
        this.areaName = areaName
        return this
    }

    fun withCode(code: String): Symptom {
        this.code = code
        return this
    }

    fun withDescription(description: String): Symptom {
        this.description = description
        return this
    }

    fun withName(name: String): Symptom {
        this.name = name
        return this
    }

    fun withShortName(shortName: String): Symptom {
        this.shortName = shortName
        return this
    }

    fun withSymptomID(symptomID: Int): Symptom {
        this.symptomID = symptomID
        return this
    }

    fun withSystemID(systemID: Int): Symptom {
        this.systemID = systemID
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaID)
        parcel.writeString(areaName)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeInt(symptomID)
        parcel.writeInt(systemID)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the order writeToParcel writes. A null string becomes "" so that the
     * non-null fields stay valid.
     */
    constructor(parcel: Parcel) : this() {
        areaID = parcel.readInt()
        areaName = parcel.readString() ?: ""
        code = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        shortName = parcel.readString() ?: ""
        symptomID = parcel.readInt()
        systemID = parcel.readInt()
        isSelected = parcel.readByte().toInt() != 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Symptom> {
        const val SINTOMA_OTROS = 88

        override fun createFromParcel(parcel: Parcel): Symptom {
            return Symptom(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the parcel machinery then fills.
         */
        override fun newArray(size: Int): Array<Symptom?> {
            return arrayOfNulls(size)
        }
    }


}
