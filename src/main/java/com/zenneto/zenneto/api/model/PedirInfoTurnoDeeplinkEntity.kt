/*
 * Payload that holds two tokens, the nested customer record and a culture string.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and customerInfo is a var, so it can be replaced after parsing.
 */
class PedirInfoTurnoDeeplinkEntity(

        @SerializedName("TurnToken")
        @Expose
        val turnToken: String?,

        @SerializedName("TelemedUserToken")
        @Expose
        val telemedUserToken: String?,

        @SerializedName("CustomerInfo")
        @Expose
        var customerInfo : PedirInfoTurnoDeeplinkCustomer?,

        @SerializedName("CurrentUICulture")
        @Expose
        val currentUICulture: String?

)
