/*
 * Builds the request body that records how a beneficiary is related. The numeric id is serialized
 * under "BeneficiaryID" and the text under "RelationshipDescription", and the Context is passed on
 * to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GrabarRelacionBeneficiarioParams(ctx: Context,
                                   @Expose
                                   @SerializedName("BeneficiaryID")
                                   val beneficiaryId: Int,
                                   @Expose
                                   @SerializedName("RelationshipDescription")
                                   val relationshipDescription: String)
    : ParametersWithSourceData(ctx) {
    companion object {
        @JvmStatic
        fun create(ctx: Context, beneficiaryId: Int, relationship: String) = GrabarRelacionBeneficiarioParams(ctx, beneficiaryId, relationship)
    }

}
