package com.zenneto.zenneto.assist.model

import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assist.util.LuggageClaimValues
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

/**
 * Request for lost luggage case.
 */
class RequestCrearCasoPerdidaEquipaje(oldRequest: RequestCreateExpressCase) : RequestCrearCaso(oldRequest) {

    /**
     * Código de PIR
     */
    @Expose
    @SerializedName("PirNumber")
    var pirNumber: String = ""

    /**
     * Código TAG
     */
    @Expose
    @SerializedName("TagCode")
    var tagCode: String = ""

    /**
     * Número de vuelo
     */
    @Expose
    @SerializedName("FlightNumber")
    var flightNumber: String = ""

    /**
     * Código itinerario
     */
    @Expose
    @SerializedName("Itinerary")
    var itinerary: String = ""

    /**
     * Nombre de pasajero que reclama
     */
    @Expose
    @SerializedName("ClaimPaxName")
    var claimPaxName: String = ""

    /**
     * Problema reportado.
     */
    @Expose
    @SerializedName("ReportedIssue")
    var reportedIssue: String = ""

    /**
     * Fecha de la reclamación.
     */
    @Expose
    @SerializedName("DateOfClaim")
    var dateOfClaim: String = ""

    @Expose
    @SerializedName("ReportedToAirline")
    var reportedToAirline: Boolean = true


    companion object {

        /**
         * Este método construye un caso a partir de los datos de pérdida de equipaje,
         * la request original y el pasajero
         */
        @JvmStatic
        fun fromRequestCreateExpressCase(
                unPasajero: Pasajero,
                oldRequest: RequestCreateExpressCase,
                luggage: LuggageClaimValues): RequestCrearCasoPerdidaEquipaje {

            // Fields copied by the base constructor stay as set there; this factory only fills the
            // luggage claim data and the social-name flag.
            val result = RequestCrearCasoPerdidaEquipaje(oldRequest)
            result.pirNumber = luggage.PIR
            result.tagCode = luggage.TAG
            // flightNumber and itinerary are both filled from the same flightItinerary value, so
            // they always carry identical text.
            result.flightNumber = luggage.FlightItinerary
            result.claimPaxName = luggage.FullName
            result.itinerary = luggage.FlightItinerary
            result.reportedIssue = luggage.ReportedIssue
            result.dateOfClaim = luggage.DateOfClaim
            // Overwrites the default of true with the value from the claim data.
            result.reportedToAirline = luggage.ReportedToAirline
            result.showSocialName = unPasajero.hasSocialName
            return result
        }
    }
}
