/*
 * Rating payload for one reimbursement, keyed by benefit id, with an optional case id and rating.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RateReimbursementPost(
    @Expose @SerializedName(value = "BenefitId")
    val benefitId: Int,
    @Expose @SerializedName(value = "CaseId")
    val caseId: String?,
    @Expose @SerializedName(value = "Rating")
    val rating: Int?
)
