/*
 * Holds the body of a request that opens an express case for one passenger and turns it into JSON
 * with toJson. Both public constructors, one taking a Pasajero and one taking loose passenger
 * fields plus a country, hand off to the private constructor, which fills the passenger and
 * location fields and converts the birth date. Callers can then set the mutable location, hotel
 * and phone fields before calling toJson. Gson here is a plain Gson(), so the @Expose marks filter
 * nothing: fields without @SerializedName, such as painLevel, are written under their Kotlin
 * names, and null fields are left out.
 */
package com.zenneto.zenneto.assist.model

import android.annotation.SuppressLint
import android.util.Log
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.data.ACCountry
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat", "DefaultLocale")
class RequestCreateExpressCase : Serializable {
    @SerializedName("BusinessVoucherValid")
    @Expose
    var businessVoucherValid: Boolean = false

    @SerializedName("LocationHotelName")
    @Expose
    var hotelName: String? = null

    var painComment: String? = null
    var painLevel: String? = null
    @SerializedName("LocationHotelRoomNumber")
    @Expose
    var roomNumber: String? = null
    var descriptionAddress: String? = null
    var typeLocation: String = "1"
    var denominationAddress: String? = null
    var typeAddress: String = ""
    var isTitularHotel: Boolean = true
    var nameTitularHotel: String? = null

    @SerializedName("UserID")
    @Expose
    private val userID: String? = null
    @SerializedName("UserIDCountryCode")
    @Expose
    private val userIDCountryCode: Int? = null
    /**
     * Starts at -1 and, with its private setter, changes only through the symptom property.
     */
    @SerializedName("SymptomID")
    @Expose
    var symptomID: Int? = -1
        private set
    @SerializedName("ReportedIssue")
    @Expose
    var symptomName: String? = ""
        private set
    /**
     * Has no backing field and only maps onto symptomID and symptomName, so JSON carries just
     * those two. The getter returns null only when both are null; otherwise it builds a new
     * Symptom on each read, which with the defaults has ID -1 and an empty name. The setter
     * ignores null and keeps the previous values.
     */
    var symptom: Symptom?
        get() {
            if (symptomID == null && symptomName == null) {
                return null
            }
            val sintoma = Symptom()
            sintoma.symptomID = symptomID!!
            sintoma.name = symptomName!!
            return sintoma
        }

        set(symptom) {
            if (symptom != null) {
                this.symptomID = symptom.symptomID
                this.symptomName = symptom.name
            }
        }
    @SerializedName("LanguageID")
    @Expose
    private val languageId: String
    @SerializedName("BusinessVoucherCode")
    @Expose
    var businessVoucherCode: String
    @SerializedName("BusinessName")
    @Expose
    var businessName: String
    @SerializedName("BirthDate")
    @Expose
    var birthDate: String
    @SerializedName("TripStartDate")
    @Expose
    var tripStartDate: String
    @SerializedName("TripEndDate")
    @Expose
    var tripEndDate: String
    @SerializedName("PaxPassport")
    @Expose
    var paxPassport: String? = null
    @SerializedName("PaxDateOfBirthday")
    @Expose
    var paxDateOfBirthday: String? = null
    @SerializedName("PaxIDClienteUnico")
    @Expose
    val paxIDClienteUnico: Int
    @SerializedName("PaxNationalIDCountryCode")
    @Expose
    val paxNationalIDCountryCode: Int
    @SerializedName("PaxNationalID")
    @Expose
    val paxNationalID: String?
    @SerializedName("PaxFirstName")
    @Expose
    val paxFirstName: String?
    @SerializedName("PaxLastName")
    @Expose
    val paxLastName: String?
    @SerializedName("PaxGender")
    @Expose
    val paxGender: Boolean
    @SerializedName("PaxEmailAddress")
    @Expose
    var paxEmailAddress: String?
    @SerializedName("VoucherCountryCode")
    @Expose
    val voucherCountryCode: Int
    @SerializedName("VoucherCode")
    @Expose
    private val voucherCode: String?
    var locationCountryCodeIso: String? = ""
    @SerializedName("AlternativePhone")
    @Expose
    var alternativePhone: String? = ""
        get() {
            // A value of three characters or fewer reads as empty: "123" gives "" and "1234" gives
            // "1234". Gson reads the field itself rather than this getter.
            if (field != null) {
                if (field!!.length > 3)
                    return field
            }
            return ""
        }
    @SerializedName("LocationCountryCode")
    @Expose
    var locationCountryCode: Int = 0
    @SerializedName("LocationLatitude")
    @Expose
    var locationLatitude: Double = 0.toDouble()
    @SerializedName("LocationLongitude")
    @Expose
    var locationLongitude: Double = 0.toDouble()
    @SerializedName("FullAddress")
    @Expose
    var fullAddress: String = ""
    @SerializedName("CurrentPrimaryPhone")
    @Expose
    var currentPhone: String = ""
    @SerializedName("OpeningSourceID")
    @Expose
    private var openingSourceID: Int? = null

    @SerializedName("MembershipTempId")
    @Expose
    var membershipTempId: Int = 0

    @SerializedName("BusinessCountryCode")
    @Expose
    var businessCountryCode: Int = 0

    var internationalCall: Boolean = false

    @SerializedName("ShowSocialName")
    @Expose
    var showSocialName: Boolean = false

    /**
     * The passenger's countryCode serves as both the national-ID country and the voucher country.
     * The voucher code is empty, the coordinates and location country are zero, and the full
     * telephone becomes the current phone.
     */
    constructor(unPasajero: Pasajero) : this(null, unPasajero.id, unPasajero.countryCode, unPasajero.nationalId, unPasajero.name,
            unPasajero.surname, unPasajero.genderBoolean(), unPasajero.birthDate, unPasajero.email,
            unPasajero.countryCode, "", 0.0, 0.0, 0, "", unPasajero.fullTelephone, unPasajero.birthDate, 0, 0,unPasajero.hasSocialName)

    /**
     * A null country gives 0 for both country codes, and a null code becomes an empty voucher
     * code. The current phone starts empty.
     */
    constructor(paxIDClienteUnico: Int, paxFirstName: String?, paxLastName: String?, country: ACCountry?, paxNationalID: String?, paxEmailAddress: String?, birthDate: String?, paxGender: Boolean, code: String?, showSocialName: Boolean) : this(null, paxIDClienteUnico, if (country != null) country.Code else 0, paxNationalID, paxFirstName, paxLastName, paxGender, birthDate, paxEmailAddress, if (country != null) country.Code else 0, code ?: "", 0.0, 0.0, 0, "", "", birthDate, 0, 0,showSocialName)

    /**
     * Every construction ends here, and each val declared without an initializer is assigned
     * exactly once in this body.
     */
    private constructor(symptom: Symptom?, paxIDClienteUnico: Int, paxNationalIDCountryCode: Int, paxNationalID: String?,
                        paxFirstName: String?, paxLastName: String?, paxGender: Boolean,
                        birthDate: String?, paxEmailAddress: String?, voucherCountryCode: Int,
                        voucherCode: String?, locationLatitude: Double, locationLongitude: Double,
                        locationCountryCode: Int, fullAddress: String, currentPhone: String,
                        birthDate2: String?, membershipTempId: Int, businessCountryCode: Int,
                        showSocialName: Boolean) {
        // These non-null strings get placeholders. Only birthDate is replaced at the end, by the
        // argument or by "" when the argument is null.
        languageId = ""
        businessVoucherCode = ""
        businessName = ""
        this.birthDate = ""
        tripStartDate = ""
        tripEndDate = ""
        // Birth date arrives as yyyy-MM-dd (the backend's date, with or without its time) and is sent as year, month and day digits
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls over:
            // "2000-01-32" parses as 1 February 2000. "1990-03-05T00:00:00" becomes
            // "19900305".
            val s = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            if (birthDate != null) {
                // A string that does not begin as yyyy-MM-dd, such as "05/03/1990", throws here.
                // The empty catch then leaves paxDateOfBirthday null while the rest of the object
                // is still filled.
                calendar.time = s.parse(birthDate)
                // %02d is only a minimum width, so the year keeps all four digits while month and
                // day get a leading zero. Calendar.MONTH counts from 0, hence the +1.
                paxDateOfBirthday = String.format("%02d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            }

        } catch (ignore: Exception) {
        }

        // Both public constructors pass null, which the setter ignores, so the symptom fields keep
        // their defaults.
        this.symptom = symptom
        this.paxIDClienteUnico = paxIDClienteUnico
        this.paxNationalIDCountryCode = paxNationalIDCountryCode
        this.paxNationalID = paxNationalID
        this.paxFirstName = paxFirstName
        this.paxLastName = paxLastName
        this.paxGender = paxGender
        this.paxEmailAddress = paxEmailAddress
        this.voucherCountryCode = voucherCountryCode
        this.voucherCode = voucherCode
        this.locationCountryCode = locationCountryCode
        this.locationLatitude = locationLatitude
        this.locationLongitude = locationLongitude
        this.fullAddress = fullAddress
        this.currentPhone = currentPhone
        this.birthDate = birthDate ?: ""
        this.membershipTempId = membershipTempId
        this.businessCountryCode = businessCountryCode
        this.showSocialName = showSocialName
        // The log runs after every assignment and records only that the object was built.
        Log.d("USER Json", "Request object created")
    }

    /**
     * Creates a new Gson on each call and reads the fields by reflection, so any changes made
     * after construction are included.
     */
    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

}
