/*
 * Response model holding the Doc24, TelemedAC and SelfService flags together with a status code,
 * an error id, a message, on-demand consumption and a temporary membership id.
 */
package com.zenneto.zenneto.data.user

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The constructor defaults are false, an empty string or 0. membershipTempId is the only nullable
 * field, so it alone can hold null.
 */
@Keep
data class TelemedYAutogestionResponse (
    @Expose @SerializedName("Doc24") var doc24: Boolean = false,
    @Expose @SerializedName("TelemedAC") var telemedAC: Boolean = false,
    @Expose @SerializedName("SelfService") var selfService: Boolean = false,
    @Expose @SerializedName("StatusCode") var statusCode: String = "",
    @Expose @SerializedName("IdAppError") var appErrorId: Int = 0,
    @Expose @SerializedName("Message") var message: String = "",
    @Expose @SerializedName("DidConsumeOnDemand") var didConsumeOnDemand: Boolean = false,
    @Expose @SerializedName("MembershipTempId") var membershipTempId: Int? = 0
) : Serializable
