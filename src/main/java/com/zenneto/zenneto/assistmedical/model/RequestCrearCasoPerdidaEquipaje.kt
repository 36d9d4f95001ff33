/*
 * Builds a lost-luggage case request by passing the passenger and express-case request to the base
 * class. It then copies the claim details from a LuggageClaimInfo into fields that Gson serializes
 * under the annotated names. The constructor alone leaves every claim text field empty and
 * reportedToAirline true, so the factory should be used once the claim info is gathered.
 */
package com.zenneto.zenneto.assistmedical.model

import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assistmedical.util.LuggageClaimInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Esta clase [RequestCrearCasoPerdidaEquipaje] es un RequestCrearCaso con información adicional para casos
 * de pérdida de equipaje.
 */
class RequestCrearCasoPerdidaEquipaje constructor(
    unPasajero: Pasajero,
    oldRequest: RequestCreateExpressCase
) : RequestCrearCaso(unPasajero, oldRequest) {
    @SerializedName("PirNumber")
    @Expose
    var pirNumber = ""

    @SerializedName("TagCode")
    @Expose
    var tagCode = ""

    @SerializedName("FlightNumber")
    @Expose
    var flightNumber = ""

    @SerializedName("Itinerary")
    @Expose
    var itinerary = ""

    @SerializedName("ClaimPaxName")
    @Expose
    var claimPaxName = ""

    @SerializedName("ReportedIssue")
    @Expose
    var reportedIssue = ""

    @SerializedName("DateOfClaim")
    @Expose
    var dateOfClaim = ""

    /**
     * Defaults to true; the factory always overwrites it with the claim's own value.
     */
    @SerializedName("ReportedToAirline")
    @Expose
    var reportedToAirline = true

    companion object {
        @JvmStatic
        fun fromRequestCreateExpressCase(
            unPasajero: Pasajero,
            oldRequest: RequestCreateExpressCase,
            luggage: LuggageClaimInfo
        ): RequestCrearCasoPerdidaEquipaje {
            val request = RequestCrearCasoPerdidaEquipaje(unPasajero, oldRequest)
            // Values are copied exactly as given, with no trimming or validation.
            request.pirNumber = luggage.pirNumber
            request.tagCode = luggage.tagCode
            request.flightNumber = luggage.flightNumber
            request.claimPaxName = luggage.claimPaxName
            request.itinerary = luggage.flightNumber
            request.reportedIssue = luggage.reportedIssue
            request.dateOfClaim = luggage.dateOfClaim
            request.reportedToAirline = luggage.reportedToAirline
            // As in the other case factories, this flag comes from the passenger rather than from
            // the express-case request.
            request.showSocialName = unPasajero.hasSocialName
            return request
        }
    }
}
