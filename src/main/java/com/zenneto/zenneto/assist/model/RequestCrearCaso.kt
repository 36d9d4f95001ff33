/*
 * Builds the shared JSON body for creating a helpdesk case, serialized by Gson under the
 * @SerializedName keys. The constructor copies contact, location, membership and trip data from a
 * RequestCreateExpressCase. It also turns that request's address codes into a locationType code
 * plus hotel or apartment fields. The subclasses shown build instances through companion
 * factories, which run this init first and then set showSocialName and their own fields.
 */
package com.zenneto.zenneto.assist.model

import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request for generic helpdesk case.
 */
abstract class RequestCrearCaso(oldRequest: RequestCreateExpressCase) {

    // Indica si el pasajero tiene nombre social
    @Expose
    @SerializedName("ShowSocialName")
    var showSocialName: Boolean = false

    // Direccion completa
    @Expose
    @SerializedName("FullAddress")
    var fullAddress = ""

    // Este campo es solo para hoteles
    @Expose
    @SerializedName("LocationHotelName")
    var locationHotelName = ""

    /**
     * Filled only when typeAddress is "1"; empty for every other address.
     */
    @Expose
    @SerializedName("LocationHotelRoomNumber")
    var locationHotelRoomNumber = ""

    // Telefono principal actual
    @Expose
    @SerializedName("CurrentPrimaryPhone")
    var currentPrimaryPhone = ""

    // Telefono alternativo
    @Expose
    @SerializedName("AlternativePhone")
    var alternativePhone = ""

    // Email
    @Expose
    @SerializedName("PaxEmailAddress")
    var paxEmailAddress = ""

    // Origen del caso
    @Expose
    @SerializedName("SourceName")
    var sourceName = "android"

    /**
     * Set in init from SessionResponseHandler.getCurrentHour(), so it holds the hour when the
     * object was built, not when it is sent.
     */
    @Expose
    @SerializedName("Locationhour")
    var locationhour = ""

    /**
     * Nullable because init copies oldRequest.membershipTempId as it is, replacing the 0 default.
     */
    @Expose
    @SerializedName("MembershipTempId")
    var membershipTempId: Int? = 0

    /**
     * Set from oldRequest.descriptionAddress for every address type, with null turned into "".
     */
    @Expose
    @SerializedName("AdditionalIndications")
    var additionalIndications = ""

    // Tipo de locacion
    @Expose
    @SerializedName("LocationType")
    var locationType = ""

    /**
     * Used only for locationType "2" and "3", where it takes oldRequest.hotelName.
     */
    @Expose
    @SerializedName("ApartmentFloor")
    var apartmentFloor = ""

    /**
     * Used only for locationType "2" and "3", where it takes oldRequest.roomNumber.
     */
    @Expose
    @SerializedName("ApartmentNumber")
    var apartmentNumber = ""

    /**
     * Filled only for locationType "4", from denominationAddress.
     */
    @Expose
    @SerializedName("OtherDescription")
    var otherDescription = ""

    // Habilitado para recibir llamadas
    @Expose
    @SerializedName("CanRecieveCalls")
    var canRecieveCalls = true

    // Nombre de la reserva del hotel
    @Expose
    @SerializedName("ReservationName")
    var reservationName = ""

    // Id del pasajero actual
    @Expose
    @SerializedName("IdCustomer")
    var customerId: Int = 0

    // Coordenadas
    @Expose
    @SerializedName("LocationLatitude")
    var locationLatitude: Double = 0.0

    @Expose
    @SerializedName("LocationLongitude")
    var locationLongitude: Double = 0.0

    // Fechas de viaje
    @Expose
    @SerializedName("TripStartDate")
    var tripStartDate: String

    /**
     * Neither trip date has an initializer; both are assigned in init, which Kotlin needs before
     * the constructor finishes.
     */
    @Expose
    @SerializedName("TripEndDate")
    var tripEndDate: String

    init {
        // Copia de campos compartidos
        customerId = oldRequest.paxIDClienteUnico
        locationLatitude = oldRequest.locationLatitude
        locationLongitude = oldRequest.locationLongitude
        fullAddress = oldRequest.fullAddress
        currentPrimaryPhone = oldRequest.currentPhone
        // Nullable phone and email on the old request fall back to "".
        alternativePhone = oldRequest.alternativePhone ?: ""
        paxEmailAddress = oldRequest.paxEmailAddress ?: ""
        membershipTempId = oldRequest.membershipTempId
        locationhour = SessionResponseHandler.getCurrentHour()
        tripStartDate = oldRequest.tripStartDate
        tripEndDate = oldRequest.tripEndDate

        // Localizacion hotel
        if (oldRequest.typeAddress == "1") {
            // Datos de hotel
            apartmentFloor = ""
            apartmentNumber = ""
            otherDescription = ""
            reservationName = oldRequest.nameTitularHotel ?: ""
            // typeAddress "1" (hotel) always maps to locationType "1".
            locationType = "1"
            locationHotelName = oldRequest.hotelName ?: ""
            locationHotelRoomNumber = oldRequest.roomNumber ?: ""
        } else {
            // Otro tipo de direccion
            reservationName = ""
            // Every location field is cleared first, so each branch fills only its own fields.
            locationHotelName = ""
            locationHotelRoomNumber = ""
            apartmentFloor = ""
            apartmentNumber = ""
            otherDescription = ""
            // Mapping: typeLocation "1" gives "2", "2" gives "3", and any other value, null
            // included, gives "4".
            if (oldRequest.typeLocation == "1") {
                locationType = "2"
                // Apartment floor and number reuse the old request's hotelName and roomNumber
                // fields.
                apartmentFloor = oldRequest.hotelName ?: ""
                apartmentNumber = oldRequest.roomNumber ?: ""
            } else if (oldRequest.typeLocation == "2") {
                locationType = "3"
                apartmentFloor = oldRequest.hotelName ?: ""
                apartmentNumber = oldRequest.roomNumber ?: ""
            } else {
                locationType = "4"
                otherDescription = oldRequest.denominationAddress ?: ""
            }
        }
        // Indicaciones adicionales
        additionalIndications = oldRequest.descriptionAddress ?: ""
        // The old request's internationalCall flag decides canRecieveCalls, replacing the true
        // default.
        canRecieveCalls = oldRequest.internationalCall
    }
}
