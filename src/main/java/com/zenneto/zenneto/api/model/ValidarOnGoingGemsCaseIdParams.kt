/*
 * Ongoing-check request keyed by a case id string, sent under the JSON key CaseID.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidarOnGoingGemsCaseIdParams(
    context: Context?,
    @Expose
    @SerializedName("CaseID")
    val caseID: String): ValidarOnGoingParams(context)
