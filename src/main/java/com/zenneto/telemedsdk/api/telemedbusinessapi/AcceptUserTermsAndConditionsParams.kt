/*
 * Request body linking a business user to the terms being accepted; Gson omits either id when it
 * is null.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AcceptUserTermsAndConditionsParams(
        @Expose @SerializedName("IdBusinessUser") val businessUserId: Int?,
        @Expose @SerializedName("IdBusinessTerms") val businessTermsId: Int?)
