/*
 * Builds a medical case request from a passenger and an express-case request, adding symptom, pain
 * and identity fields that Gson serializes under the annotated names. The base class receives both
 * inputs first. The factory then copies the medical details, turning missing values into 0 or
 * empty strings.
 */
package com.zenneto.zenneto.assistmedical.model

import com.zenneto.zenneto.api.model.Pasajero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestCrearCasoMedico constructor(
    unPasajero: Pasajero,
    oldRequest: RequestCreateExpressCase
) : RequestCrearCaso(unPasajero, oldRequest) {
    @SerializedName("SymptomID")
    @Expose
    var symptomID = 0

    @SerializedName("ReportedIssue")
    @Expose
    var reportedIssue = ""

    @SerializedName("SymptomModifier")
    @Expose
    var symptomModifier = ""

    @SerializedName("BirthDate")
    @Expose
    var birthDate = ""

    @SerializedName("PaxPassport")
    @Expose
    var paxPassport = ""

    companion object {
        @JvmStatic
        fun fromRequestCreateExpressCase(
            unPasajero: Pasajero,
            oldRequest: RequestCreateExpressCase
        ): RequestCrearCasoMedico {
            val request = RequestCrearCasoMedico(unPasajero, oldRequest)

            val symptomName = oldRequest.symptomName ?: ""
            oldRequest.painLevel?.let {
                request.symptomModifier = it
            }
            // With symptom name "Fever" and comment "since Monday" the issue becomes "Fever //
            // since Monday"; without a comment it is just the name, or empty when both are null.
            if (oldRequest.painComment != null) request.reportedIssue =
                symptomName + " // " + oldRequest.painComment else request.reportedIssue =
                symptomName
            request.symptomID = oldRequest.symptomID ?: 0
            request.paxPassport = oldRequest.paxPassport ?: ""
            request.birthDate = oldRequest.birthDate
            request.showSocialName = unPasajero.hasSocialName
            return request
        }
    }
}
