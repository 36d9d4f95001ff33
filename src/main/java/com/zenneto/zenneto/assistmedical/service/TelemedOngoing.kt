/*
 * Turn request for an existing case identified by gemsCaseAlphaId. The business plan is read from
 * stored preferences and used to fetch the SDK's ongoing waiting lines. A chosen line is turned
 * into a turn through MiACApi after a push token is obtained. Unlike the deep-link variant, it
 * keeps the inherited registration and does not itself mark telemedicine active or save the turn.
 */
package com.zenneto.zenneto.assistmedical.service

import android.content.Context
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.data.MiACApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.OngoingWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

/**
 * GENERAR TURNO DE TELEMEDICINA ESPECIFICO:: ONGOING
 */
class TelemedOngoing(val idCustomer: Int,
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
        // A passenger with a social name uses the social name and surname; a null passenger yields
        // a single space.
        val name = if (pasajero != null && pasajero.hasSocialName)
            pasajero.socialName
        else
            (pasajero?.name ?: "")
        val surname = if (pasajero != null && pasajero.hasSocialName)
            pasajero.socialSurname
        else
            (pasajero?.surname ?: "")
        return "$name $surname"
    }

    override fun getWaitingLines(waitingLines: (List<WaitingLine>) -> Unit) {
        // Uses the stored home response, or the default plan when none is stored.
        val businessPlan = getBusinessPlan(ctx)
        val params = OngoingWaitingLineParams("Zenneto", businessPlan,
                idCustomer, gemsCaseAlphaId, businessCountryCode)
        TelemedBusinessApi().getWaitingLines(params) {
            waitingLines(
                    it
            )
        }
    }

    override fun requestTurn(oneWaitingLine: WaitingLine, telemedTurn: (String) -> Unit) {
        getFirebasePushToken(ctx) { firebasePushToken ->
            MiACApi.pedirUnTurnoPorOnGoing(
                    ctx, idCustomer, gemsCaseAlphaId,
                    firebasePushToken, oneWaitingLine.idWaitingLine
            ) { telemedTurn(it) }
        }
    }
}
