/*
 * Builds the two requests a regular telemedicine turn needs from an express-case form and optional
 * passenger data. getWaitingLines sends them to TelemedBusinessApi to fetch waiting lines.
 * requestTurn takes one WaitingLine, such as one from that list, and asks MyACApiClient for a
 * turn. requestTurn first waits for a Firebase push token and then maps the form's address fields
 * to a location service code. When the turn call answers, it clears a stored TelemedHelper flag
 * before passing the result on. Both paths read symptomID through a getter that throws when it is
 * null.
 */
package com.zenneto.zenneto.assist.service

import android.content.Context
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.PedirUnTurnoPorAPIMyACRequest
import com.zenneto.zenneto.assist.model.RequestCrearCasoMedico
import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.RegularWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

/**
 * Solicitud de turno de telemedicina regular: obtiene las líneas de espera y pide el turno a MyAC.
 */
class TelemedRegular(
    private val form: RequestCreateExpressCase,
    private val pax: Pasajero?,
    val ctx: Context
) : ACTelemedTurnRequest() {

    override fun getCurrentContext(): Context = ctx

    override fun getCurrentIdCustomer(): Int = form.paxIDClienteUnico

    override fun getCustomerFullName(): String {
        // The social name and surname are used only when pax exists and hasSocialName is true.
        // With a null pax, both parts are empty and the result is a single space.
        val name = if (pax?.hasSocialName == true) pax.socialName else pax?.name.orEmpty()
        val surname = if (pax?.hasSocialName == true) pax.socialSurname else pax?.surname.orEmpty()
        return "$name $surname"
    }

    override fun getWaitingLines(waitingLines: (List<WaitingLine>?) -> Unit) {
        // Unlike getCustomerFullName, this throws a NullPointerException when pax is null.
        val paxWithSocialName = pax!!.hasSocialName
        var customerPax = RequestCrearCasoMedico.fromRequestCreateExpressCase(paxWithSocialName, form)

        // The push token is sent empty and the location country as 0 here; only requestTurn
        // fetches a Firebase token.
        var waitingLinesRequest = RegularWaitingLineParams(
            "Zenneto",
            getBusinessPlan(ctx),
            customerPax.customerId,
            customerPax.currentPrimaryPhone,
            customerPax.fullAddress,
            locationCountry = 0,
            customerPax.locationLatitude,
            customerPax.locationLongitude,
            requesterTokenPush = "",
            customerPax.paxEmailAddress,
            symptomId,
            customerPax.reportedIssue,
            form.businessCountryCode
        )

        // The list, which may be null, is forwarded to the caller's callback unchanged.
        com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi()
            .getWaitingLines(waitingLinesRequest) { waitingLines(it) }
    }

    override fun requestTurn(oneWaitingLine: WaitingLine, telemedTurn: (String?) -> Unit) {
        getFirebasePushToken(ctx) { firebaseToken ->
            var typeLocationServiceCode = "1"
            var hotelName = ""
            var hotelRoomNumber = ""
            var locationHotelName = ""
            var locationRoomNumber = ""
            var receivingPeopleName = ""
            var address = ""

            // When typeAddress is "1", the code stays "1" and the hotel name, room and holder name
            // fill the hotel fields. Otherwise typeLocation "1" gives "2" and "2" gives "3", with
            // hotel and room going into the location fields. Any other typeLocation, null
            // included, gives "4" and uses denominationAddress.
            if (form.typeAddress == "1") {
                receivingPeopleName = form.nameTitularHotel ?: ""
                hotelName = form.hotelName ?: ""
                hotelRoomNumber = form.roomNumber ?: ""
            } else {
                if (form.typeLocation == "1") {
                    typeLocationServiceCode = "2"
                    locationHotelName = form.hotelName ?: ""
                    locationRoomNumber = form.roomNumber ?: ""
                } else if (form.typeLocation == "2") {
                    typeLocationServiceCode = "3"
                    locationHotelName = form.hotelName ?: ""
                    locationRoomNumber = form.roomNumber ?: ""
                } else {
                    typeLocationServiceCode = "4"
                    address = form.denominationAddress ?: ""
                }
            }

            val id = getCurrentIdCustomer()

            // Fields the branch above left unset are sent as empty strings, not null, as are
            // missing alternative phone, email and address description.
            val request = PedirUnTurnoPorAPIMyACRequest(
                ctx,
                id,
                form.locationLatitude,
                form.locationLongitude,
                form.locationCountryCode,
                form.fullAddress,

                hotelName,
                hotelRoomNumber,
                form.currentPhone,
                form.alternativePhone ?: "",
                form.paxEmailAddress ?: "",
                symptomId,
                form.symptom!!.name,
                oneWaitingLine.idWaitingLine,

                firebaseToken,
                form.membershipTempId,
                form.birthDate,
                form.paxPassport,
                pax?.hasSocialName ?: false,

                typeLocationServiceCode,  // tipo de ubicación
                locationHotelName,
                locationRoomNumber,
                address,
                form.descriptionAddress ?: "",
                form.internationalCall,
                receivingPeopleName,
                form.tripStartDate,
                form.tripEndDate,
                "android"
            )

            MyACApiClient.requestTurnByApiMyAc(ctx, request) {
                // The flag is cleared on every answer, null included, before the caller sees the
                // result.
                TelemedHelper.setStoredFlag(getCurrentContext(), false)
                telemedTurn(it)
            }
        }    // Firebase token
    }

    /**
     * The form is read again on each access, so a null symptomID throws in getWaitingLines and in
     * requestTurn.
     */
    private val symptomId: Int
        get() = form.symptomID!!
}
