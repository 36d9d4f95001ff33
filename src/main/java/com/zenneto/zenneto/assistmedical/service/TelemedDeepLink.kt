/*
 * Turn request built entirely from values passed in at construction, with no lookup of stored
 * state. It queries the SDK's regular waiting lines with the supplied plan, customer, phone,
 * address, location and symptom. Later, given one chosen line, it fetches a push token and asks
 * MiACApi for a turn. Registration and the turn call both pass the same fixed channel tag to
 * MiACApi, and a granted turn marks telemedicine active and is saved before the caller sees it.
 */
package com.zenneto.zenneto.assistmedical.service

import android.content.Context
import com.zenneto.zenneto.assistmedical.model.Symptom
import com.zenneto.zenneto.data.MiACApi
import com.zenneto.telemedsdk.TelemedCore
import com.zenneto.telemedsdk.api.telemedbusinessapi.RegularWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.utils.TurnSaver

class TelemedDeepLink(private val bussinesPlan: String,
                      private val customerId: Int,
                      val name: String?,
                      val surname: String?,
                      val showSocialName: Boolean,
                      private val primaryPhone: String,
                      val fullAddress: String,
                      private val locationLatitud: Double,
                      private val locationLongitud: Double,
                      private val hotelName: String,
                      private val hotelRoom: String,
                      val email: String,
                      val symptomId: Int,
                      val reportedIssue: String,
                      val membershipTempId: Int,
                      private val businessCountryCode : Int,
                      val ctx: Context) : ACTelemedTurnRequest() {

    override fun getCurrentContext(): Context {
        return ctx
    }

    override fun getCurrentIdCustomer(): Int {
        return customerId
    }

    override fun getCustomerFullName(): String {
        // Missing parts become empty, so with both null the result is a single space.
        return (name ?: "") + " " + (surname ?: "")
    }

    override fun getWaitingLines(waitingLines: (List<WaitingLine>) -> Unit) {
        // The literal 0 and empty string fill positional slots defined by RegularWaitingLineParams
        // rather than coming from the constructor.
        val params = RegularWaitingLineParams("Zenneto",
                bussinesPlan, customerId, primaryPhone, fullAddress, 0,
                locationLatitud, locationLongitud, "", email, symptomId,
                reportedIssue, businessCountryCode)
        TelemedBusinessApi().getWaitingLines(params) {
            waitingLines(it)
        }
    }

    override fun registerUserTelemed(telemedUserListener: (String) -> Unit) {
        MiACApi.registrarUsuarioTelemedConAPIMyAC(
                currentContext, currentIdCustomer, "whatsapp"
        ) { telemedUserListener(it) }
    }

    override fun requestTurn(oneWaitingLine: WaitingLine, telemedTurn: (String) -> Unit) {
        getFirebasePushToken(ctx) { firebasePushToken ->
            val symptom = Symptom()
            symptom.symptomID = symptomId
            symptom.name = reportedIssue
            MiACApi.pedirUnTurnoPorAPIMyAc(ctx, currentIdCustomer,
                    locationLatitud, locationLongitud, 0, fullAddress,
                    hotelName, hotelRoom, primaryPhone, "",
                    "", symptom, firebasePushToken,
                    oneWaitingLine.idWaitingLine, "", "",
                    membershipTempId, showSocialName, "whatsapp") {
                // Runs before telemedTurn, so any code reacting to the callback already sees the
                // active flag and the saved turn.
                TelemedCore.instance.setTelemedActive(currentContext, true)
                TurnSaver().save(currentContext, it)
                telemedTurn(it)
            }
        }
    }
}
