/*
 * Request body that selects masks by a case type id and a case mask id.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMasksParams(
    @Expose
    @SerializedName("CaseTypeId")
    val caseTypeId: Int,
    @Expose
    @SerializedName("CaseMaskId")
    val caseMaskId: Int
)
