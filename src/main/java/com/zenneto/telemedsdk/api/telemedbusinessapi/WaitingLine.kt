package com.zenneto.telemedsdk.api.telemedbusinessapi

import android.os.Parcel
import android.os.Parcelable

/**
 * Object para el BusinessPlan y SpecialityType
 */
data class WaitingLine(
        val IdWaitingLine: Int = 0,
        val Business: String? = "",
        val BusinessCode: String? = "",
        val BusinessPlan: String? = "",
        val BusinessPlanCode: String? = "",
        val Language: String? = "",
        val LanguageCode: String? = "",
        val MedicalSpecialityCode: String? = "",
        val MedicalSpeciality: String? = "",
        val Information: String? = "",
        val IsActive: Boolean = false,
        var IsDefault: Boolean = false,
        val CurrentUICulture: String? = ""
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field must change both together or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()
    )

    /**
     * Booleans go out as a single byte, 1 or 0, and come back as true for any nonzero byte;
     * nullable strings round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(IdWaitingLine)
        parcel.writeString(Business)
        parcel.writeString(BusinessCode)
        parcel.writeString(BusinessPlan)
        parcel.writeString(BusinessPlanCode)
        parcel.writeString(Language)
        parcel.writeString(LanguageCode)
        parcel.writeString(MedicalSpecialityCode)
        parcel.writeString(MedicalSpeciality)
        parcel.writeString(Information)
        parcel.writeByte(if (IsActive) 1 else 0)
        parcel.writeByte(if (IsDefault) 1 else 0)
        parcel.writeString(CurrentUICulture)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator through the static CREATOR field, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<WaitingLine> {
        override fun createFromParcel(parcel: Parcel): WaitingLine {
            return WaitingLine(parcel)
        }

        override fun newArray(size: Int): Array<WaitingLine?> {
            return arrayOfNulls(size)
        }
    }
}
