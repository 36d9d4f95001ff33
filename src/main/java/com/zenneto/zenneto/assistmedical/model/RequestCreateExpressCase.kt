/*
 * Builds the request body for opening an express medical case and turns it into JSON with Gson.
 * Callers use one of the two public secondary constructors, from a Pasajero or from loose identity
 * fields. Both lead into the private primary constructor, whose init block copies the values,
 * normalizes birthDate and derives paxDateOfBirthday. The mutable location, phone, hotel and
 * business fields can be set afterwards, before toJson is called. The symptom is kept as two flat
 * fields, which getSymptom and setSymptom convert to and from a Symptom.
 */
package com.zenneto.zenneto.assistmedical.model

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

/**
 * The primary constructor is private, so the secondary constructors are the only way in. Both pass
 * zeros for coordinates, location country, membership and business country, and an empty string
 * for the address.
 */
@SuppressLint("SimpleDateFormat", "DefaultLocale")
public class RequestCreateExpressCase private constructor (
    symptom: Symptom?,
    paxIDClienteUnico: Int,
    paxNationalIDCountryCode: Int,
    paxNationalID: String?,
    paxFirstName: String?,
    paxLastName: String?,
    paxGender: Boolean,
    birthDate: String?,
    paxEmailAddress: String?,
    voucherCountryCode: Int,
    voucherCode: String,
    locationLatitude: Double,
    locationLongitude: Double,
    locationCountryCode: Int,
    fullAddress: String,
    currentPhone: String,
    paxBirthday: String?,
    membershipTempId: Int,
    businessCountryCode: Int
) : Serializable {

    /**
     * This -1 and the empty name below stay in place when no symptom is set, so getSymptom then
     * returns a Symptom with ID -1 and an empty name rather than null.
     */
    @Expose
    @SerializedName("SymptomID")
    private var symptomID: Int? = -1

    @Expose
    @SerializedName("ReportedIssue")
    private var symptomName: String? = ""

    @Expose
    @SerializedName("PaxIDClienteUnico")
    val paxIDClienteUnico: Int

    @Expose
    @SerializedName("PaxNationalIDCountryCode")
    val paxNationalIDCountryCode: Int

    @Expose
    @SerializedName("PaxNationalID")
    val paxNationalID: String?

    @Expose
    @SerializedName("PaxFirstName")
    val paxFirstName: String?

    @Expose
    @SerializedName("PaxLastName")
    val paxLastName: String?

    @Expose
    @SerializedName("PaxGender")
    val paxGender: Boolean

    @Expose
    @SerializedName("PaxEmailAddress")
    var paxEmailAddress: String? = null

    @Expose
    @SerializedName("VoucherCountryCode")
    val voucherCountryCode: Int

    @Expose
    @SerializedName("VoucherCode")
    private val voucherCode: String

    /**
     * The getter hides values of three characters or fewer, so "123" reads as "" while "1234" is
     * returned. Gson reads the backing field directly, so toJson writes the stored value
     * unfiltered.
     */
    @Expose
    @SerializedName("AlternativePhone")
    var alternativePhone: String? = ""
        get() {
            return if (field != null && field!!.length > 3) field!! else ""
        }

    @Expose
    @SerializedName("LocationCountryCode")
    var locationCountryCode: Int

    @Expose
    @SerializedName("LocationLatitude")
    var locationLatitude: Double

    @Expose
    @SerializedName("LocationLongitude")
    var locationLongitude: Double
    var typeAddress: String = ""

    @Expose
    @SerializedName("FullAddress")
    var fullAddress: String

    var descriptionAddress: String? = null
    var denominationAddress: String? = null

    @Expose
    @SerializedName("CurrentPrimaryPhone")
    var currentPhone: String

    @Expose
    @SerializedName("LanguageID")
    private val languageId: String = ""

    @Expose
    @SerializedName("BusinessVoucherValid")
    var businessVoucherValid: Boolean = false

    @Expose
    @SerializedName("BusinessVoucherCode")
    var businessVoucherCode: String = ""

    @Expose
    @SerializedName("BusinessName")
    var businessName: String = ""

    @Expose
    @SerializedName("BirthDate")
    var birthDate: String = ""

    @Expose
    @SerializedName("PaxDateOfBirthday")
    var paxDateOfBirthday: String? = null

    @Expose
    @SerializedName("UserID")
    private var userID: String? = null


    @Expose
    @SerializedName("UserIDCountryCode")
    private var userIDCountryCode: Int? = null

    @Expose
    @SerializedName("OpeningSourceID")
    private var openingSourceID: Int? = null

    var internationalCall: Boolean = false

    var painLevel: String? = null
    var painComment: String? = null

    var isTitularHotel: Boolean = true

    @Expose
    @SerializedName("LocationHotelName")
    var hotelName: String? = null


    @Expose
    @SerializedName("LocationHotelRoomNumber")
    var roomNumber: String? = null

    var nameTitularHotel: String? = null

    var typeLocation = "1"

    @Expose
    @SerializedName("PaxPassport")
    var paxPassport: String? = null

    @Expose
    @SerializedName("MembershipTempId")
    var membershipTempId: Int

    @Expose
    @SerializedName("BusinessCountryCode")
    var businessCountryCode: Int

    /**
     * setSymptom runs first, so a null symptom keeps the -1 and empty defaults. A null birthDate
     * is stored as an empty string, while the parse below uses the raw argument.
     */
    init {
        setSymptom(symptom)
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
        this.birthDate = if (birthDate == null) "" else birthDate
        this.paxPassport = paxPassport
        this.membershipTempId = membershipTempId
        this.businessCountryCode = businessCountryCode
        try {
            // Expects day-month-year separated by dashes. A null birthDate skips parsing, and any
            // parse failure is caught and ignored; in both cases paxDateOfBirthday stays null.
            val sdfSourceD = SimpleDateFormat("dd-MM-yyyy")
            val c = Calendar.getInstance()
            if (birthDate != null) {
                val d = sdfSourceD.parse(birthDate)
                // c[1], c[2] and c[5] are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // zero, hence the +1, so "07-03-1990" becomes "19900307".
                c.time = d!!
                // Year, month and day concatenated as digits
                this.paxDateOfBirthday = String.format("%02d%02d%02d", c[1], c[2] + 1, c[5])
            }
        } catch (ignored: Exception) {
        }
        // Runs after every field above is assigned. Only a short note is logged, not the request
        // contents.
        Log.d("USER Json", "Express case request built")
    }

    /**
     * Builds a new Symptom on each call from the two flat fields and returns null only when both
     * are null. Only the ID and name are carried over; the other Symptom fields keep their
     * defaults.
     */
    fun getSymptom(): Symptom? {
        if (symptomID == null && symptomName == null) {
            return null
        }
        val symptom = Symptom()
        symptom.symptomID = symptomID!!
        symptom.name = symptomName!!
        return symptom
    }


    fun setSymptom(symptom: Symptom?) {
        if (symptom != null) {
            this.symptomID = symptom.symptomID
            this.symptomName = symptom.name
        }
    }

    fun getSymptomID(): Int? {
        return this.symptomID
    }

    fun getSymptomName(): String? {
        return this.symptomName
    }

    fun toJson(): String {
        val json = Gson().toJson(this)
        return json
    }

    /**
     * The passenger's countryCode fills both the national ID country and the voucher country, and
     * its birthDate feeds both birthDate and paxBirthday. The voucher code starts empty.
     */
    constructor(unPasajero: Pasajero) : this(
        null, unPasajero.id, unPasajero.countryCode, unPasajero.nationalId, unPasajero.name, unPasajero.surname,
        unPasajero.genderBoolean(), unPasajero.birthDate, unPasajero.email, unPasajero.countryCode, "", 0.0, 0.0,
        0, "", unPasajero.fullTelephone, unPasajero.birthDate, 0, 0
    ) {
    }

    /**
     * A null country gives code 0 for both the national ID country and the voucher country. A null
     * voucherCode becomes an empty string, and the current phone starts empty.
     */
    constructor(clienteUnico: Int, firstName: String?, lastName: String?, country: ACCountry?, nationalId: String?, email: String?, birthDate: String?, gender: Boolean, voucherCode: String?) : this(
        null, clienteUnico, country?.Code?:0, nationalId, firstName, lastName,
        gender, birthDate, email, country?.Code?:0, if (voucherCode == null) "" else voucherCode,
        0.0, 0.0, 0, "", "", birthDate, 0, 0
    ) {
    }
}
