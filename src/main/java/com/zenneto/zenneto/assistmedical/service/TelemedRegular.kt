/*
 * Connects an express-case form and an optional passenger to the telemedicine turn-request flow,
 * supplying context, customer id and display name from the constructor arguments. Waiting lines
 * are fetched by converting the form into a medical-case request and passing its fields to the
 * business API. A turn is requested by first getting a push token, then calling the app API,
 * hiding progress and handing the returned turn id to the callback. getWaitingLines needs a
 * non-null passenger and requestTurn a non-null symptom, since both use !!.
 */
package com.zenneto.zenneto.assistmedical.service

import android.content.Context
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assistmedical.model.RequestCrearCasoMedico
import com.zenneto.zenneto.assistmedical.model.RequestCreateExpressCase
import com.zenneto.zenneto.data.MiACApi
import com.zenneto.telemedsdk.TelemedCore
import com.zenneto.telemedsdk.api.telemedbusinessapi.RegularWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

class TelemedRegular(private val form: RequestCreateExpressCase, private val pax: Pasajero?, val ctx: Context) : ACTelemedTurnRequest() {
    override fun getCurrentContext(): Context {
        return ctx
    }

    override fun getCurrentIdCustomer(): Int {
        return form.paxIDClienteUnico
    }

    // Prefers the social name and surname when the passenger has one
    override fun getCustomerFullName(): String {
        // The ?: "" fallback binds only to the else branch, so it covers the plain name; with no
        // passenger both parts are empty and the result is a single space, while "Ana" and "Paz"
        // give "Ana Paz".
        val name = if (pax?.hasSocialName == true) pax.socialName else pax?.name ?: ""
        val surname = if (pax?.hasSocialName == true) pax.socialSurname else pax?.surname ?: ""
        return "$name $surname"
    }

    override fun getWaitingLines(waitingLines: (List<WaitingLine>) -> Unit) {
        // This local form shadows the field, so the last argument below reaches back through
        // this.form for the country code.
        val form = RequestCrearCasoMedico.fromRequestCreateExpressCase(pax!!, this.form)
        val request = RegularWaitingLineParams("Zenneto", getBusinessPlan(ctx), form.customerId, form.currentPrimaryPhone, form.fullAddress, 0,
            form.locationLatitude, form.locationLongitude, "", form.paxEmailAddress, form.symptomID, form.reportedIssue, this.form.businessCountryCode)
        // The resulting list is forwarded to the caller's callback unchanged.
        TelemedBusinessApi().getWaitingLines(request) {
            waitingLines(it)
        }
    }

    override fun requestTurn(oneWaitingLine: WaitingLine, telemedTurn: (String) -> Unit) {
        // The token arrives as it and is passed into the API call, where the inner callback's it
        // is the turn id instead.
        getFirebasePushToken(ctx){
            // Missing hotel, room and email are sent as empty strings, and the social-name flag
            // tells the API which name form applies.
            MiACApi.pedirUnTurnoPorAPIMyAc(ctx, getCurrentIdCustomer(), form.locationLatitude, form.locationLongitude, form.locationCountryCode,
                form.fullAddress, form.hotelName?:"", form.roomNumber?:"", form.currentPhone, form.alternativePhone, form.paxEmailAddress?:"",
                form.symptom!!, it, oneWaitingLine.idWaitingLine, form.paxPassport, form.birthDate, form.membershipTempId,
                pax?.hasSocialName == true) {
                // Progress is hidden before the turn id is handed on, so the callback starts with
                // the spinner already off.
                TelemedCore.setProgressVisible(getCurrentContext(), false)
                val turnId = it
                telemedTurn(turnId)
            }
        }

    }
}
