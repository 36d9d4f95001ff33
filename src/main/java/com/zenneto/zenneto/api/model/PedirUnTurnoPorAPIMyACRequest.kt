/*
 * Request body for asking a turn at a location. It carries the customer, coordinates, address and
 * contact data, symptom, waiting line and trip dates, each under the JSON key in its annotation.
 * Context and sourceData go only to the base constructor. Several location fields default to empty
 * text, canRecieveCalls defaults to true, and locationHour is filled in at construction, so
 * callers may leave these out.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The parameters with defaults come before tripStartDate, tripEndDate and sourceData, which have
 * none, so a caller that skips any default must pass the later ones by name. locationHour is
 * computed by SessionResponseHandler.getCurrentHour on each construction that omits it, not once
 * for the class. The keys Latitud and Longitud differ from the Latitude and Longitude in the
 * deeplink request, so each key must stay as written. The var fields can still be changed after
 * construction, before the object is serialized.
 */
class PedirUnTurnoPorAPIMyACRequest (

        context: Context?,
        @SerializedName("IdCustomer")
        @Expose
        val customerId: Int,
        @SerializedName("Latitud")
        @Expose
        val latitud: Double,
        @SerializedName("Longitud")
        @Expose
        val longitud: Double,
        @SerializedName("LocationCountry")
        @Expose
        val locationCountry: Int,
        @SerializedName("FullAddress")
        @Expose
        val fullAddress: String,
        @SerializedName("HotelName")
        @Expose
        val hotelName: String,
        @SerializedName("RoomNumber")
        @Expose
        val roomNumber: String,
        @SerializedName("CurrentPhone")
        @Expose
        val currentPhone: String,
        @SerializedName("AlternativePhone")
        @Expose
        val alternativePhone: String,
        @SerializedName("Email")
        @Expose
        val email: String,
        @SerializedName("SymptomID")
        @Expose
        val symptomID: Int,
        @SerializedName("SymptomName")
        @Expose
        val symptomName: String,
        @SerializedName("IdWaitingLine")
        @Expose
        val waitingLineId: Int,
        @SerializedName("RequesterTokenPush")
        @Expose
        val requesterTokenPush: String?,
        @SerializedName("MembershipTempId")
        @Expose
        val membershipTempId: Int?,
        @SerializedName("DateOfBirth")
        @Expose
        val dateOfBirth: String?,
        @SerializedName("PaxPassport")
        @Expose
        val paxPassport: String?,
        @SerializedName("ShowSocialName")
        @Expose
        val showSocialName: Boolean,
        @SerializedName("LocationType")
        @Expose
        var locationType: String = "",
        @SerializedName("ApartmentFloor")
        @Expose
        var apartmentFloor: String = "",
        @SerializedName("ApartmentNumber")
        @Expose
        var apartmentNumber: String = "",
        @SerializedName("OtherDescription")
        @Expose
        var otherDescription: String = "",
        @SerializedName("AdditionalIndications")
        @Expose
        var additionalIndications: String = "",
        @SerializedName("CanRecieveCalls")
        @Expose
        var canRecieveCalls: Boolean = true,
        @SerializedName("ReservationName")
        @Expose
        var reservationName: String = "",
        @SerializedName("TripStartDate")
        @Expose
        var tripStartDate: String,
        @SerializedName("TripEndDate")
        @Expose
        var tripEndDate: String,

        sourceData : String?,

        @SerializedName("LocationHour")
        @Expose
        val locationHour: String = SessionResponseHandler.getCurrentHour()

) : ParametersWithSourceData(context, sourceData)
