/*
 * Builds a case request for other issues from a passenger and an express-case request, adding free
 * text and a preferred contact method that Gson serializes. Created through the constructor alone,
 * these fields keep their defaults of empty text and 0.
 */
package com.zenneto.zenneto.assistmedical.model

import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assistmedical.ContactMethod
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Esta clase [RequestCrearCasoOtros] es un RequestCrearCaso con información adicional
 * (motivo y método de contacto preferido).
 */
class RequestCrearCasoOtros constructor(
    unPasajero: Pasajero,
    oldRequest: RequestCreateExpressCase
) : RequestCrearCaso(unPasajero, oldRequest) {
    @SerializedName("PreferredContactMethodID")
    @Expose
    var preferredContactMethodID = 0

    @SerializedName("ReportedIssue")
    @Expose
    var reportedIssue = ""

    companion object {
        @JvmStatic
        fun fromRequestCreateExpressCase(
            unPasajero: Pasajero,
            oldRequest: RequestCreateExpressCase,
            text: String,
            metodoContacto: ContactMethod
        ): RequestCrearCasoOtros {
            val request = RequestCrearCasoOtros(unPasajero, oldRequest)
            request.reportedIssue = text
            // The ID is the enum constant's position, so the first ContactMethod sends 0, and
            // reordering the enum changes the value sent.
            request.preferredContactMethodID = metodoContacto.ordinal
            request.showSocialName = unPasajero.hasSocialName
            return request
        }
    }
}
