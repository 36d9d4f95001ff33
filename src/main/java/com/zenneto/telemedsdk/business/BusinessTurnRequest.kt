/*
 * Implements ITelemedTurnRequest for business customers by sending each request through a new
 * TelemedBusinessApi built from the BusinessWaitingLineParams given at construction. Waiting
 * lines, a register token and a B2B turn are each fetched asynchronously and handed to the
 * caller's lambda. A returned turn is saved through SessionPreferences before the caller sees it.
 * begin, continueWithWaitingLine and getCurrentTurn only call the interface's default
 * implementations.
 */
package com.zenneto.telemedsdk.business

import android.content.Context
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.ITelemedTurnRequest
import com.zenneto.telemedsdk.api.ITelemedTurnResult
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.GetRegisterTokenParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.RequestTurnB2BParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.utils.SessionPreferences

/**
 * This class is the starting point for the business flow. It makes the request to get the waiting
 * lines list and requests a turn for a chosen waiting line.
 *
 * @param context the current context.
 * @param customerFullName The full name of the customer.
 * @param businessParams Contains the data to make the requests to the Telemedicine API.
 *
 * @see ITelemedTurnRequest
 */
class BusinessTurnRequest(
    private val context: Context,
    private val customerFullName: String,
    private val businessParams: BusinessWaitingLineParams
) : ITelemedTurnRequest {

    override fun getCurrentContext(): Context = context

    override fun getWaitingLines(
        result: ((List<@JvmSuppressWildcards WaitingLine>?)->Unit)
    ) {
        // Each call constructs its own TelemedBusinessApi, and the list reaches result unchanged,
        // including a null list.
        TelemedBusinessApi().getWaitingLines(businessParams) {
            result(it)
        }
    }

    /**
     * Adds nothing of its own and just runs the default getCurrentTurn from ITelemedTurnRequest.
     */
    override fun getCurrentTurn(idRegisterToken: String, telemedTurn: ((String?) -> Unit)) {
        super.getCurrentTurn(idRegisterToken, telemedTurn)
    }

    override fun registerUserTelemed(
        telemedUserListener: ((String?) -> Unit)
    ) {
        // The register token request sends only the plan and the two user ids; phone, push token
        // and location are sent only by requestTurn.
        val params = GetRegisterTokenParams(
            businessParams.businessPlan,
            primaryUserId = businessParams.primaryUserId,
            businessUserId = businessParams.businessUserId
        )
        TelemedBusinessApi().getTelemedRegisterToken(params) { token ->
            telemedUserListener(token)
        }
    }

    override fun requestTurn(
        oneWaitingLine: WaitingLine,
        telemedTurn: ((String?) -> Unit)
    ) {
        // The chosen WaitingLine supplies only its id. Every other field comes from
        // businessParams, except the platform, which comes from TelemedHelper.
        val params = RequestTurnB2BParams(
            businessParams.businessPlan,
            primaryUserId = businessParams.primaryUserId,
            businessUserId = businessParams.businessUserId,
            waitingLineId = oneWaitingLine.idWaitingLine,
            currentPhone = businessParams.currentPhone,
            requesterTokenPush = businessParams.requesterTokenPush,
            platform = TelemedHelper.platform,
            latitud = businessParams.latitud,
            longitud = businessParams.longitud
        )
        // The turn is saved through SessionPreferences before telemedTurn runs, so the stored
        // value is in place when the caller reacts; a null turn is passed to saveTurnToken as
        // well.
        TelemedBusinessApi().getTelemedB2BTurn(params) { turn ->
            SessionPreferences().saveTurnToken(getCurrentContext(), turn)
            telemedTurn(turn)
        }
    }

    /**
     * Returns a fixed 0, while the requests above identify the user by primaryUserId and
     * businessUserId from businessParams.
     */
    override fun getCurrentIdCustomer(): Int {
        return 0
    }

    override fun getCustomerFullName(): String = customerFullName

    /**
     * Like continueWithWaitingLine below, this only calls the interface's default implementation.
     */
    override fun begin(result: ((ITelemedTurnResult) -> Unit)) {
        super.begin(result)
    }

    override fun continueWithWaitingLine(
        desiredLine: WaitingLine,
        result: ((ITelemedTurnResult) -> Unit)
    ) {
        super.continueWithWaitingLine(desiredLine, result)
    }
}
