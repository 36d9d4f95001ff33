/*
 * Requests a telemed turn tied to an existing case identified by gemsCaseAlphaId. getWaitingLines
 * asks TelemedBusinessApi for ongoing-case lines, using the plan from the saved home response.
 * requestTurn fetches a push token and then calls MyACApiClient.requestTurnOnGoing with the
 * selected line. The result is forwarded to the caller.
 */
package com.zenneto.zenneto.assist.service

import android.content.Context
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.telemedsdk.api.telemedbusinessapi.OngoingWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

class TelemedOngoing(
    val idCustomer : Int,
    val gemsCaseAlphaId: String,
    val pasajero: Pasajero?,
    val businessCountryCode : Int,
    val ctx: Context) : ACTelemedTurnRequest() {

    override fun getCurrentContext(): Context {
        return ctx
    }

    override fun getCurrentIdCustomer(): Int {
        return idCustomer
    }

    override fun getCustomerFullName(): String {

        var customerfullname =  ""
        var rquest = ""

        // The social name is used only when hasSocialName is exactly true. A null pasajero falls
        // to the else branch, where every part becomes "".
        if(pasajero?.hasSocialName == true) {
            customerfullname =  pasajero?.socialName ?: ""
            rquest =  pasajero?.socialSurname ?: ""
        } else {
            customerfullname =  pasajero?.name ?: ""
            rquest =  pasajero?.surname ?: ""
        }
        // The space is always added, so an empty surname leaves a trailing space and a null
        // pasajero gives " ".
        customerfullname += " $rquest"

        return customerfullname
    }

    override fun getWaitingLines(waitingLines: (lines: List<WaitingLine>?) -> Unit) {

        // The plan is read from preferences on each call, so it is "Básico" when no home response
        // has been saved.
        val ongoingParams = OngoingWaitingLineParams("Zenneto", getBusinessPlan(ctx), idCustomer, gemsCaseAlphaId,
            businessCountryCode)

        TelemedBusinessApi().getWaitingLines(ongoingParams) { waitingLines(it) }

    }

    override fun requestTurn(oneWaitingLine: WaitingLine, telemedTurn: (telemedTurnId: String?) -> Unit) {

        // pushToken may be null when neither Firebase nor preferences supplies one. It is passed
        // on as it is.
        getFirebasePushToken(ctx) { pushToken ->

            MyACApiClient.requestTurnOnGoing(ctx, idCustomer, gemsCaseAlphaId, pushToken, oneWaitingLine.idWaitingLine,
                { telemedTurnResponse -> telemedTurn(telemedTurnResponse) }
            )
        }

    }
}
