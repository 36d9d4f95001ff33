/*
 * Outer request body that nests a SaveDraftReimbursement under the "DraftRefund" key, so both the
 * wrapper and the draft extend ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveDraftReimbursementParams(
    ctx: Context,
    @Expose @SerializedName(value = "DraftRefund")
    val draftRefund: SaveDraftReimbursement
) : ParametersWithSourceData(ctx)
