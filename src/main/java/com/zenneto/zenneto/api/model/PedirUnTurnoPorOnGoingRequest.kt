/*
 * Request body that ties a customer and a waiting line to a case id, with an optional push token.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * locationHour comes from SessionResponseHandler.getCurrentHour whenever it is omitted; the base
 * receives only context, no sourceData.
 */
class PedirUnTurnoPorOnGoingRequest (

        context: Context?,
        @SerializedName("IdCustomer")
        @Expose
        val customerId: Int,
        @SerializedName("CaseAlphaID")
        @Expose
        val caseAlphaID: String,
        @SerializedName("IdWaitingLine")
        @Expose
        val waitingLineId: Int,
        @SerializedName("RequesterTokenPush")
        @Expose
        val requesterTokenPush: String?,

        @SerializedName("LocationHour")
        @Expose
        val locationHour: String = SessionResponseHandler.getCurrentHour()

) : ParametersWithSourceData(context)
