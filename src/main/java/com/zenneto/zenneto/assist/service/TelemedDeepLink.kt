/*
 * Holds all data collected for a new telemed turn and turns it into two backend calls.
 * getWaitingLines sends a subset of the fields to TelemedBusinessApi as RegularWaitingLineParams.
 * requestTurn first obtains a push token, then builds a PedirUnTurnoPorAPIMyACRequest with the
 * chosen waiting line and sends it through MyACApiClient. The stored telemed flag is cleared
 * before the result is reported.
 */
package com.zenneto.zenneto.assist.service

import android.content.Context
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.PedirUnTurnoPorAPIMyACRequest
import com.zenneto.zenneto.assist.model.Symptom
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.RegularWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

class TelemedDeepLink(
    private val bussinesPlan: String,
    private val customerId: Int,
    val name: String?,
    val surname: String?,
    val showSocialName: Boolean,
    private val primaryPhone: String,
    private val altPhone: String,
    val fullAddress : String,
    private val locationLatitud: Double,
    private val locationLongitud: Double,
    private val locationType: Int,
    private val additionalIndications: String,
    private val otherDesciptions: String,
    private val hotelName: String,
    private val hotelRoom: String,
    private val hotelRoomOwner: String,
    private val apartamentFloor: String,
    private val apartamentNumber: String,
    val canReciveCalls : Boolean,
    val email : String,
    val symptomId : Int,
    val reportedIssue : String,
    val membershipTempId : Int,
    private val businessCountryCode : Int,
    val ctx: Context) : ACTelemedTurnRequest() {

    override fun getCurrentContext(): Context {
        return ctx
    }

    override fun getCurrentIdCustomer(): Int {
        return customerId
    }

    override fun getCustomerFullName(): String {

        // Null parts become empty strings and the space is always kept. For example, a null name
        // and null surname give " ".
        var fullName = (name ?: "") + " " + (surname ?: "")

        return fullName
    }

    override fun getWaitingLines(waitingLines: (lines: List<WaitingLine>?) -> Unit) {

        // The arguments are positional, so their order must match the RegularWaitingLineParams
        // constructor. The business plan comes from the constructor here, not from
        // getBusinessPlan.
        val regularWaitingLineParams = RegularWaitingLineParams(
            "Zenneto",
            bussinesPlan,
            customerId,
            primaryPhone,
            fullAddress,
            0,
            locationLatitud,
            locationLongitud,
            "",
            email,
            symptomId,
            reportedIssue,
            businessCountryCode
        )

        // The list is forwarded unchanged and may be null.
        TelemedBusinessApi().getWaitingLines(regularWaitingLineParams) { lines ->

            waitingLines(lines)
        }
    }

    override fun requestTurn(oneWaitingLine: WaitingLine, telemedTurn: (telemedTurnId: String?) -> Unit) {

        // The request is built only once the token callback fires, which getFirebasePushToken does
        // on every path. The token itself can still be null.
        getFirebasePushToken(ctx) { pushToken ->

            var symptom = Symptom()
            symptom.symptomID = symptomId
            symptom.name = reportedIssue

            // Every argument is positional, so reordering any of them sends values in the wrong
            // slots. locationType is sent as its decimal string, for example 2 becomes "2".
            val request = PedirUnTurnoPorAPIMyACRequest(
                ctx,
                getCurrentIdCustomer(),
                locationLatitud ,
                locationLongitud,
                0,
                fullAddress ,
                hotelName,
                hotelRoom,
                primaryPhone,
                altPhone,
                email,
                symptom.symptomID,
                symptom.name,
                oneWaitingLine.idWaitingLine,
                pushToken,
                membershipTempId,
                "",
                "",
                showSocialName,
                locationType.toString(),
                apartamentFloor,
                apartamentNumber,
                otherDesciptions,
                additionalIndications,
                canReciveCalls,
                hotelRoomOwner,
                "",
                "","whatsapp")


            MyACApiClient.requestTurnByApiMyAc(ctx, request) {

                // The flag is cleared on every response, including one with a null turn id, before
                // the caller is notified.
                TelemedHelper.setStoredFlag(getCurrentContext(), false)

                telemedTurn(it)

            }
        }

    }

}
