/*
 * Case summary reply that adds the PartialContent flag to the fields inherited from CaseSummary.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.assist.model.CaseSummary
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaseSummaryResponse(
        @Expose @SerializedName("PartialContent") val partialContent: Boolean
) : CaseSummary()
