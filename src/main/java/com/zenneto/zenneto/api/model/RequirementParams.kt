/*
 * Request body that wraps a NewReimbursementReq under the "NewReimbursementRequirements" JSON key.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequirementParams(
    @Expose @SerializedName("NewReimbursementRequirements")
    val newReimbursementRequirements: NewReimbursementReq
)
