/*
 * Request body that wraps a RateReimbursementPost under the "RatingService" key and hands the
 * Context on to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RateReimbursementParams(
    ctx: Context,
    @Expose @SerializedName(value = "RatingService")
    val rating: RateReimbursementPost,
) : ParametersWithSourceData(ctx)
