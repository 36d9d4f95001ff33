/*
 * Reimbursement result with a required integer BenefitId, while CaseId, ErrorType and
 * DraftRefundGuid are nullable and stay null when the JSON omits them.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateNewReimbursementResponseEntity(

        @Expose @SerializedName("BenefitId") val benefitId: Int,
        @Expose @SerializedName("CaseId") val caseId: String?,
        @Expose @SerializedName("ErrorType") val errorType: String?,
        @Expose @SerializedName("DraftRefundGuid") val draftRefundGuid: String?

)
