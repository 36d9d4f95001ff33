/*
 * Adds a free-text report and a preferred contact method for an "other" case to the shared
 * request. The companion factory runs the base constructor and then fills these fields from its
 * arguments.
 */
package com.zenneto.zenneto.assist.model

import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assist.ContactMethod
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

/**
 * Request for "other" helpdesk case.
 */
class RequestCrearCasoOtros(oldRequest: RequestCreateExpressCase) : RequestCrearCaso(oldRequest) {

    @Expose
    @SerializedName("PreferredContactMethodID")
    var preferredContactMethodID: Int = 0

    // Reporte libre
    @Expose
    @SerializedName("ReportedIssue")
    var reportedIssue: String = ""

    companion object {

        /**
         * Instancia un caso de otros.
         */
        @JvmStatic
        fun fromRequestCreateExpressCase(
                unPasajero: Pasajero, oldRequest: RequestCreateExpressCase,
                text: String, metodoContacto: ContactMethod): RequestCrearCasoOtros {
            val result = RequestCrearCasoOtros(oldRequest)
            result.reportedIssue = text
            // The enum's ordinal is sent, so reordering the ContactMethod constants changes the ID
            // the server receives.
            result.preferredContactMethodID = metodoContacto.ordinal
            // Taken from the passenger rather than from a flag argument, as the medical factory
            // does.
            result.showSocialName = unPasajero.hasSocialName
            return result
        }
    }
}
