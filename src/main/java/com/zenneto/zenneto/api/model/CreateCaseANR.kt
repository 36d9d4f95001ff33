/*
 * Wraps one CaseANR under the JSON key "ExpressCase" for Gson serialization.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateCaseANR (
        @SerializedName("ExpressCase") @Expose val expressCase: CaseANR
)
