/*
 * Holds a customer profile that Gson maps to and from JSON, and that can go through Java
 * serialization because the class is Serializable. Most fields default to empty strings; the
 * social name fields default to null.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.EmailValidator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomerInfo(
        @Expose
        @SerializedName("Name")
        var name: String? = "",
        @Expose
        @SerializedName("Surname")
        var surname: String? = "",
        @Expose
        @SerializedName("SocialName")
        var socialName: String? = null,
        @Expose
        @SerializedName("SocialSurname")
        var socialSurname: String? = null,
        @Expose
        @SerializedName("HasSocialName")
        var hasSocialName: Boolean = false,
        @Expose
        @SerializedName("CountryCode")
        var countryCode: Int = 0,
        @Expose
        @SerializedName("NationalId")
        var nationalId: String? = "",
        @Expose
        @SerializedName("Email")
        val email: String? = "",
        @Expose
        @SerializedName("BirthDate")
        val birthDate: String? = "",
        @Expose
        @SerializedName("PhoneCountryCode")
        val phoneCountryCode: String? = "",
        @Expose
        @SerializedName("PhoneNumber")
        val phoneNumber: String? = "",
        @Expose
        @SerializedName("ImageURL")
        val imageURL: String? = "",
        @Expose
        @SerializedName("TelemedUserToken")
        val telemedUserToken: String? = "",
        @Expose
        @SerializedName("Gender")
        val gender: String? = ""
): Serializable {
    /**
     * hasSocialName picks both parts together: the social pair or the plain pair, never a mix. For
     * example, with hasSocialName false, name "Ana" and surname "Ruiz", the result is "Ana Ruiz".
     * An empty first part still leaves the separating space, giving " Ruiz".
     */
    val fullName: String get() = "${if (hasSocialName) socialName else name} ${if (hasSocialName) socialSurname else surname}"
    /**
     * Uses the same rule as fullName to choose which pair goes to EmailValidator.initials, so the
     * two properties stay in agreement.
     */
    val initials get() =
        EmailValidator.initials((if (hasSocialName) socialName else name), if (hasSocialName) socialSurname else surname)
}
