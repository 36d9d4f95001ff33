/*
 * Request body that asks for one saved draft by its DraftRefundGuid and a LanguageCode, passing
 * the context to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDraftReimbursementParams(
    ctx: Context,
    @Expose
    @SerializedName("LanguageCode")
    val languageCode: String,
    @Expose
    @SerializedName("DraftRefundGuid")
    val draftRefundGuid: String
) : ParametersWithSourceData(ctx)
