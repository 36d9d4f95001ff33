/*
 * Describes one waiting line that Gson reads from JSON and that Android components pass between
 * them as a Parcelable. Fields with @SerializedName take that JSON key, and the others are keyed
 * by their field names under Gson's default naming. The secondary constructor and writeToParcel
 * must handle the thirteen fields in the same order and with the same types, so adding a field
 * means changing both.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Object para el BusinessPlan y SpecialityType
 */
data class WaitingLine(
        @SerializedName("IdWaitingLine") val idWaitingLine: Int = 0,
        @SerializedName("Business") val business: String? = "",
        val BusinessCode: String? = "",
        @SerializedName("BusinessPlan") val businessPlan: String? = "",
        val BusinessPlanCode: String? = "",
        @SerializedName("Language") val language: String? = "",
        @SerializedName("LanguageCode") val languageCode: String? = "",
        val MedicalSpecialityCode: String? = "",
        val MedicalSpeciality: String? = "",
        @SerializedName("Information") val information: String? = "",
        @SerializedName("IsActive") val isActive: Boolean = false,
        @SerializedName("IsDefault") var isDefault: Boolean = false,
        val CurrentUICulture: String? = ""
) : Parcelable {

    /**
     * Reads values back in the order writeToParcel wrote them; any byte other than 0 becomes true,
     * so 1 gives true and 0 gives false.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idWaitingLine)
        parcel.writeString(business)
        parcel.writeString(BusinessCode)
        parcel.writeString(businessPlan)
        parcel.writeString(BusinessPlanCode)
        parcel.writeString(language)
        parcel.writeString(languageCode)
        parcel.writeString(MedicalSpecialityCode)
        parcel.writeString(MedicalSpeciality)
        parcel.writeString(information)
        // Each boolean travels as a single byte, 1 for true and 0 for false, because the
        // constructor reads it back with readByte.
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(CurrentUICulture)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field that a companion object named
     * CREATOR provides.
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
