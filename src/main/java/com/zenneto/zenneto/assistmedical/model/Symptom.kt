/*
 * Holds one symptom entry with Gson field names and can be passed between Android components as a
 * Parcelable or as a Serializable. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, and CREATOR rebuilds instances through that constructor. The with* methods
 * change the instance in place and return it for chaining.
 */
package com.zenneto.zenneto.assistmedical.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Symptom : Parcelable, Serializable {
    @Expose
    @SerializedName("AreaID")
    var areaID = 0

    @Expose
    @SerializedName("AreaName")
    var areaName: String = ""

    @Expose
    @SerializedName("Code")
    var code: String = ""

    @Expose
    @SerializedName("Description")
    var description: String = ""

    /**
     * toString returns this name, so a fresh Symptom prints "otro".
     */
    @Expose
    @SerializedName("Name")
    var name: String = "otro"

    @Expose
    @SerializedName("ShortName")
    var shortName: String = ""

    @Expose
    @SerializedName("SymptomID")
    var symptomID = 0

    @Expose
    @SerializedName("SystemID")
    var systemID = 0
    var isSelected = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value. isSelected comes back from a single byte, where any
     * nonzero value means true.
     */
    constructor(parcel: Parcel) {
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

    constructor() {}

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(areaID)
        dest.writeString(areaName)
        dest.writeString(code)
        dest.writeString(description)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeInt(symptomID)
        dest.writeInt(systemID)
        dest.writeByte(if (isSelected) 1 else 0)
    }

    /**
     * 0 flags no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets the field on this same instance and returns it, so
     * Symptom().withSymptomID(5).withName("x") changes one object.
     */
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

    override fun toString(): String {
        return name
    }

    /**
     * Kotlin names this companion CREATOR, the static field Android looks up to rebuild a Symptom
     * from a Parcel. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Symptom> {
        override fun createFromParcel(parcel: Parcel): Symptom {
            return Symptom(parcel)
        }

        override fun newArray(size: Int): Array<Symptom?> {
            return arrayOfNulls(size)
        }
    }
}
