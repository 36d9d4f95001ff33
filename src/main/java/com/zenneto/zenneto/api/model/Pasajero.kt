/*
 * Customer model exchanged as JSON through Gson, with each field marked @Expose and mapped to a
 * capitalised key. fullName and initials both prefer the social name pair when hasSocialName is
 * set, and fullTelephone combines the phone fields. All three are recomputed on each read, so they
 * follow changes to the mutable fields. The companion object builds a blank instance, a copy of a
 * CustomerInfo's personal fields, or the current customer from the home saved in AppPreferences.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import android.util.Log
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.EmailValidator
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Customer representation for JSON Requests
 */
/**
 * Pasajero builder
 * @param id  int
 * @param name  String
 * @param surname  String
 * @param socialName  String
 * @param socialSurname  String
 * @param hasSocialName  boolean
 * @param countryCode  int
 * @param nationalId  String
 * @param email  String
 * @param birthDate  String
 * @param gender  String
 * @param phoneCountryCode  String
 * @param phoneNumber  String
 * @param voucherCode  String
 * @param imageURL  String
 * @param usuarioPortalId  int
 * @param facebookLoginId int
 * @param googleLoginId int
 */
class Pasajero(@field:Expose
               @field:SerializedName("Id")
               var id: Int = 0,
               @field:Expose
               @field:SerializedName("Name")
               var name: String? = null,
               @field:Expose
               @field:SerializedName("Surname")
               var surname: String? = null,
               @field:Expose
               @field:SerializedName("SocialName")
               var socialName: String? = null,
               @field:Expose
               @field:SerializedName("SocialSurname")
               var socialSurname: String? = null,
               @field:Expose
               @field:SerializedName("HasSocialName")
               var hasSocialName: Boolean = false,
               @field:Expose
               @field:SerializedName("CountryCode")
               var countryCode: Int,
               @field:Expose
               @field:SerializedName("NationalId")
               var nationalId: String?,
               @field:Expose
               @field:SerializedName("Email")
               var email: String? = null,
               @field:Expose
               @field:SerializedName("BirthDate")
               var birthDate: String? = null,
               @field:Expose
               @field:SerializedName("Gender")
               var gender: String? = null,
               @field:Expose
               @field:SerializedName("PhoneCountryCode")
               var phoneCountryCode: String? = null,
               @field:Expose
               @field:SerializedName("PhoneNumber")
               var phoneNumber: String? = null,
               @field:Expose
               @field:SerializedName("VoucherCode")
               var voucherCode: String? = null,
               @field:Expose
               @field:SerializedName("ImageURL")
               var imageURL: String? = null,
               @field:Expose
               @field:SerializedName("ProfilePictureUrl")
               val profilePictureUrl: String? = null,
               @field:Expose
               @field:SerializedName("IdUsuarioPortal")
               var usuarioPortalId: Int = 0,
               @field:Expose
               @field:SerializedName("IdFacebookLogin")
               var facebookLoginId: Int = 0,
               @field:Expose
               @field:SerializedName("IdGoogleLogin")
               var googleLoginId: Int = 0,
               @field:Expose
               @field:SerializedName("HasPortalUser")
               var hasPortalUser: Boolean? = null,
               @field:Expose
               @field:SerializedName("PortalUserEmail")
               var portalUserEmail: String? = null,
               @field:Expose
               @field:SerializedName("EmailConfirmed")
               var emailConfirmed: Boolean? = null) : Serializable {

    // True only when gender begins with an uppercase M. The check is case-sensitive, so "m" gives
    // false, and a null gender also gives false.
    fun genderBoolean(): Boolean {
        return gender?.startsWith("M") ?: false
    }

    val fullName: String
        get() {
            // For example, with hasSocialName true, socialName "Sam" and name "Samuel", this uses
            // "Sam". With the flag false, the legal name and surname are joined by one space.
            val p1 = if (hasSocialName) socialName else name
            val p2 = if (hasSocialName) socialSurname else surname
            return "$p1 $p2"
        }

    // Built by MyUtils.armarTelefono from the current country code and number, either of which may
    // be null.
    val fullTelephone: String
        get() = MyUtils.armarTelefono(phoneCountryCode, phoneNumber)

    val initials: String
        get() {
            // Uses the same name choice as fullName, so the initials correspond to the displayed
            // name.
            val p1 = if (hasSocialName) socialName else name
            val p2 = if (hasSocialName) socialSurname else surname
            return EmailValidator.initials(p1, p2)
        }

    companion object CREATOR {

        fun empty(): Pasajero {
            // Arguments are positional and fill the 13 parameters from id through phoneNumber.
            // voucherCode and every later field keep their null or 0 defaults, so reordering the
            // constructor would shift these values.
            return Pasajero(0, "", "", "", "", false, 0, "", "", "", "", "", "")
        }

        fun fromCustomerInfo(customerInfo: CustomerInfo): Pasajero {
            // Only twelve personal fields are copied. id stays 0, and the voucher, image, portal
            // and login fields keep their defaults.
            return Pasajero(name = customerInfo.name,
                    surname = customerInfo.surname,
                    socialName = customerInfo.socialName,
                    socialSurname = customerInfo.socialSurname,
                    hasSocialName = customerInfo.hasSocialName,
                    countryCode = customerInfo.countryCode,
                    nationalId = customerInfo.nationalId,
                    email = customerInfo.email,
                    birthDate = customerInfo.birthDate,
                    gender = customerInfo.gender,
                    phoneCountryCode = customerInfo.phoneCountryCode,
                    phoneNumber = customerInfo.phoneNumber)
        }

        /**
         * Returns the customer from the saved home response when there is one, otherwise a minimal
         * object. In both cases the id comes from AppPreferences.getCurrentIdCu.
         */
        fun usuarioActual(context: Context): Pasajero {
            val appSett = AppPreferences
            val home = appSett.getSavedHome(context)
            val currentTraveler = home?.responseEntity?.customer
            if (currentTraveler != null) {
                // The preference id replaces whatever id the saved customer carried.
                currentTraveler.id = appSett.getCurrentIdCu(context)
                // Logs the whole customer as JSON at debug level under the tag PASAJERO.
                Log.d("PASAJERO", Gson().toJson(currentTraveler))
                return currentTraveler
            }
            // Reached when no home is saved or it has no customer. Only id is filled, countryCode
            // is 0, nationalId is empty, and the names stay null.
            return Pasajero(id = appSett.getCurrentIdCu(context), countryCode = 0, nationalId = "")

        }
    }
}
