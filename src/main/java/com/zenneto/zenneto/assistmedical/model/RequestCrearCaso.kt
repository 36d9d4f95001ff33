/*
 * Abstract base for a case-creation request body that Gson serializes under the listed JSON keys.
 * Its constructor copies the customer ID from the passenger and the location, contact and
 * membership data from an earlier express-case request, then stamps the current hour. It finally
 * maps that request's address and location codes onto LocationType and the hotel or apartment
 * fields, so subclasses start with these fields already filled.
 */
package com.zenneto.zenneto.assistmedical.model

import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.utiles.TimeUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class RequestCrearCaso(unPasajero: Pasajero, oldRequest: RequestCreateExpressCase) {
    @SerializedName("AdditionalIndications")
    @Expose
    var additionalIndications: String = ""

    @SerializedName("AlternativePhone")
    @Expose
    var alternativePhone: String = ""

    @SerializedName("ApartmentFloor")
    @Expose
    var apartmentFloor: String = ""

    @SerializedName("ApartmentNumber")
    @Expose
    var apartmentNumber: String = ""

    @SerializedName("LocationType")
    @Expose
    var locationType: String = ""

    @SerializedName("FullAddress")
    @Expose
    var fullAddress: String = ""

    @SerializedName("CanRecieveCalls")
    @Expose
    var canRecieveCalls = true

    @SerializedName("CurrentPrimaryPhone")
    @Expose
    var currentPrimaryPhone: String = ""

    @SerializedName("IdCustomer")
    @Expose
    var customerId = 0

    @SerializedName("LocationLatitude")
    @Expose
    var locationLatitude = 0.0

    @SerializedName("LocationLongitude")
    @Expose
    var locationLongitude = 0.0

    @SerializedName("Locationhour")
    @Expose
    var locationhour: String = ""

    @SerializedName("LocationHotelName")
    @Expose
    var locationHotelName: String = ""

    @SerializedName("LocationHotelRoomNumber")
    @Expose
    var locationHotelRoomNumber: String = ""

    @SerializedName("MembershipTempId")
    @Expose
    var membershipTempId: Int? = 0

    @SerializedName("OtherDescription")
    @Expose
    var otherDescription: String = ""

    @SerializedName("PaxEmailAddress")
    @Expose
    var paxEmailAddress: String = ""

    @SerializedName("ReservationName")
    @Expose
    var reservationName: String = ""

    @SerializedName("ShowSocialName")
    @Expose
    var showSocialName = false

    /**
     * Read-only and always "android" for requests built through this class.
     */
    @SerializedName("SourceName")
    @Expose
    val sourceName = "android"

    /**
     * Runs after all property initializers above, so every value set here replaces its default.
     */
    init {
        this.customerId = unPasajero.id
        this.locationLatitude = oldRequest.locationLatitude
        this.locationLongitude = oldRequest.locationLongitude
        this.fullAddress = oldRequest.fullAddress
        this.currentPrimaryPhone = oldRequest.currentPhone
        this.alternativePhone = oldRequest.alternativePhone
        // The ?: "" fallbacks keep nullable source values out of these non-null String fields.
        // membershipTempId, by contrast, may stay null.
        this.paxEmailAddress = oldRequest.paxEmailAddress ?: ""
        this.membershipTempId = oldRequest.membershipTempId
        this.locationhour = TimeUtils.currentHour()
        // typeAddress "1" means a hotel and gives locationType "1". Otherwise typeLocation "1"
        // gives "2" and "2" gives "3", each storing hotelName and roomNumber as floor and
        // apartment number. Any other value, null included, gives "4" and stores the denomination.
        // For example, typeAddress "2" with typeLocation "2" yields locationType "3".
        if (oldRequest.typeAddress == "1") {
            this.apartmentFloor = ""
            this.apartmentNumber = ""
            this.otherDescription = ""
            this.reservationName = oldRequest.nameTitularHotel ?: ""
            this.locationType = "1"
            this.locationHotelName = oldRequest.hotelName ?: ""
            this.locationHotelRoomNumber = oldRequest.roomNumber ?: ""
        } else {
            // All shape-specific fields are cleared first, so only the fields of the chosen
            // location type carry values.
            this.reservationName = ""
            this.locationHotelName = ""
            this.locationHotelRoomNumber = ""
            this.apartmentFloor = ""
            this.apartmentNumber = ""
            this.otherDescription = ""
            if (oldRequest.typeLocation == "1") {
                this.locationType = "2"
                this.apartmentFloor = oldRequest.hotelName ?: ""
                this.apartmentNumber = oldRequest.roomNumber ?: ""
            } else if (oldRequest.typeLocation == "2") {
                this.locationType = "3"
                this.apartmentFloor = oldRequest.hotelName ?: ""
                this.apartmentNumber = oldRequest.roomNumber ?: ""
            } else {
                this.locationType = "4"
                this.otherDescription = oldRequest.denominationAddress ?: ""
            }
        }
        // The address description and the call flag are copied whatever the address type.
        this.additionalIndications = oldRequest.descriptionAddress ?: ""
        this.canRecieveCalls = oldRequest.internationalCall
    }
}
