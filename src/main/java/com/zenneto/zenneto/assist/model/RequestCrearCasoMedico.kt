/*
 * Adds symptom, report, birth date and passport fields for a medical case to the shared request.
 * The companion factory first runs the base constructor, then fills these fields from the same old
 * request and finally sets showSocialName.
 */
package com.zenneto.zenneto.assist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

/**
 * Request for medical helpdesk case.
 */
class RequestCrearCasoMedico
/**
 * Request de caso medico limpio.
 *
 * @param oldRequest la request-old.
 */
(oldRequest: RequestCreateExpressCase) : RequestCrearCaso(oldRequest) {
    // Id de la queja
    @Expose
    @SerializedName("SymptomID")
    var symptomID: Int = 0

    // Reporte libre
    @Expose
    @SerializedName("ReportedIssue")
    var reportedIssue: String = ""

    // Nombre del síntoma seleccionado
    @Expose
    @SerializedName("SymptomName")
    var symptomName: String = ""

    // Modificador (si hay) del síntoma (etiqueta de dolor)
    @Expose
    @SerializedName("SymptomModifier")
    var symptomModifier: String = ""

    // Fecha de nac
    @Expose
    @SerializedName("BirthDate")
    var birthDate: String = ""

    @Expose
    @SerializedName("PaxPassport")
    var paxPassport: String = ""

    companion object {

        /**
         * Construye una request médica.
         */
        @JvmStatic
        fun fromRequestCreateExpressCase(
                hasSocialName: Boolean,
                oldRequest: RequestCreateExpressCase): RequestCrearCasoMedico {
            val result = RequestCrearCasoMedico(oldRequest)

            val sintoma: String
            var modificador: String

            // A null symptom name becomes "", so symptomName and reportedIssue are never null.
            sintoma = oldRequest.symptomName ?: ""

            // With no pain level, symptomModifier keeps its "" default.
            if (oldRequest.painLevel != null) {
                modificador = oldRequest.painLevel!!
                result.symptomModifier = modificador
            }
            // Example: symptom "Fever" with comment "since yesterday" gives "Fever // since
            // yesterday"; with no comment it is just "Fever".
            if (oldRequest.painComment != null) {
                result.reportedIssue = "$sintoma // ${oldRequest.painComment}"
            } else {
                result.reportedIssue = sintoma
            }
            // An ID of -1 is sent as 4, null is sent as 0, and any other value passes through
            // unchanged.
            result.symptomID = if (oldRequest.symptomID == -1) 4 else oldRequest.symptomID?:0
            result.symptomName = sintoma

            result.paxPassport = oldRequest.paxPassport?:""
            // Copied as is, with no "" fallback, unlike paxPassport.
            result.birthDate = oldRequest.birthDate

            result.showSocialName = hasSocialName
            return result
        }
    }
}
