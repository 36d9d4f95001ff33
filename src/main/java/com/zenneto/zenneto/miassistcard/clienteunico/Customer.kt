/*
 * Customer holds a customer profile under Gson JSON names and can only be built through the
 * companion factories. Those factories set one of the four login ids or copy a whole Pasajero.
 * Later data arrives through merge and the narrow setters, since most properties have private
 * setters. fullName reads hasSocialName to choose between the social and legal names.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.Pasajero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Modelo de datos para el perfil completo de un cliente/pasajero.
 * Consolida información de redes sociales, datos personales y de contacto.
 */
class Customer private constructor(
    @Expose @SerializedName("Id") val id: Int = 0,
    @Expose @SerializedName("IdFacebookLogin") val facebookLoginId: Int = 0,
    @Expose @SerializedName("IdGoogleLogin") val googleLoginId: Int = 0,
    @Expose @SerializedName("IdUsuarioPortal") val usuarioPortalId: Int = 0
) : Serializable {

    @Expose @SerializedName("PhoneCountryCode")
    var phoneCountryCode: String? = null
        private set

    @Expose @SerializedName("PhoneNumber")
    var phoneNumber: String? = null
        private set

    @Expose @SerializedName("Name")
    var name: String = ""
        private set

    @Expose @SerializedName("Surname")
    var surname: String = ""
        private set

    @Expose @SerializedName("SocialName")
    var socialName: String = ""
        private set

    @Expose @SerializedName("SocialSurname")
    var socialSurname: String = ""
        private set

    /**
     * The only property with a public setter; it switches fullName between the two name pairs.
     */
    @Expose @SerializedName("HasSocialName")
    var hasSocialName: Boolean = false

    @Expose @SerializedName("CountryCode")
    var countryCode: Int = 0
        private set

    @Expose @SerializedName("NationalId")
    var nationalId: String = ""
        private set

    @Expose @SerializedName("Email")
    var email: String? = ""
        private set

    /**
     * Private, so reads and writes go through getBirthDate and setBirthDate.
     */
    @Expose @SerializedName("BirthDate")
    private var birthDate: String? = null

    @Expose @SerializedName("Gender")
    var gender: String? = null
        private set

    /**
     * With hasSocialName true, socialName "Ana" and socialSurname "", the result is "Ana " with a
     * trailing space, since the two parts are always joined by one space.
     */
    val fullName: String
        get() = if (hasSocialName) "$socialName $socialSurname" else "$name $surname"

    fun getBirthDate(): String? = birthDate

    fun setBirthDate(newbirthDate: String) {
        birthDate = newbirthDate
    }

    /**
     * Most fields are overwritten only by non-empty values, so blanks in customerInfo keep what is
     * stored. socialName and socialSurname accept empty strings because only null is checked.
     * hasSocialName is always copied, and countryCode only when above 0. A birthDate containing
     * the literal in the check is ignored.
     */
    fun merge(customerInfo: CustomerInfo) {
        if (!customerInfo.name.isNullOrEmpty()) name = customerInfo.name!!
        if (!customerInfo.surname.isNullOrEmpty()) surname = customerInfo.surname!!
        customerInfo.socialName?.let { socialName = it }
        if (customerInfo.socialSurname != null) socialSurname = customerInfo.socialSurname!!
        hasSocialName = customerInfo.hasSocialName
        if (customerInfo.countryCode > 0) countryCode = customerInfo.countryCode
        if (!customerInfo.nationalId.isNullOrEmpty()) nationalId = customerInfo.nationalId!!
        if (!customerInfo.email.isNullOrEmpty()) email = customerInfo.email
        if (!customerInfo.birthDate.isNullOrEmpty() && !customerInfo.birthDate!!.contains("1900-01-01")) {
            birthDate = customerInfo.birthDate
        }
        if (!customerInfo.phoneCountryCode.isNullOrEmpty()) phoneCountryCode = customerInfo.phoneCountryCode
        if (!customerInfo.phoneNumber.isNullOrEmpty()) phoneNumber = customerInfo.phoneNumber
        if (!customerInfo.gender.isNullOrEmpty()) gender = customerInfo.gender
    }

    /**
     * countryCode is always replaced; a null nationalId keeps the current one.
     */
    fun setCountryAndNationalId(countryCode: Int, nationalId: String?) {
        this.countryCode = countryCode
        if (nationalId != null) this.nationalId = nationalId
    }

    fun setNameLastNameAndEmail(newName: String, newLastName: String, newEmail: String) {
        this.name = newName
        this.surname = newLastName
        this.email = newEmail
    }

    /**
     * Overwrites all four fields with no empty or zero checks, unlike merge.
     */
    fun updateFromBeneficiary(newName: String, newLastName: String, countryCode: Int, newNationalId: String) {
        this.name = newName
        this.surname = newLastName
        this.countryCode = countryCode
        this.nationalId = newNationalId
    }

    /**
     * Each login factory puts customerId in one slot and zero in the others; fromGoogle(42) gives
     * id 0 and googleLoginId 42.
     */
    companion object {
        @JvmStatic
        fun fromFacebook(customerId: Int) = Customer(0, customerId, 0, 0)

        @JvmStatic
        fun fromGoogle(customerId: Int) = Customer(0, 0, customerId, 0)

        @JvmStatic
        fun fromUserAC(customerId: Int) = Customer(0, 0, 0, customerId)

        /**
         * Null name, id and email strings become "", while birthDate, the phone fields and gender
         * stay null.
         */
        @JvmStatic
        fun fromPasajero(onePax: Pasajero) = Customer(
            onePax.id,
            onePax.facebookLoginId,
            onePax.googleLoginId,
            onePax.usuarioPortalId
        ).also {
            it.name = onePax.name ?: ""
            it.surname = onePax.surname ?: ""
            it.socialName = onePax.socialName ?: ""
            it.socialSurname = onePax.socialSurname ?: ""
            it.hasSocialName = onePax.hasSocialName
            it.countryCode = onePax.countryCode
            it.nationalId = onePax.nationalId ?: ""
            it.email = onePax.email ?: ""
            it.birthDate = onePax.birthDate
            it.phoneCountryCode = onePax.phoneCountryCode
            it.phoneNumber = onePax.phoneNumber
            it.gender = onePax.gender
        }
    }
}
