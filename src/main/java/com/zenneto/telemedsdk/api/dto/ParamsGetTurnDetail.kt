/*
 * Request parameters wrapping a GetTurnDetailFilter, which Gson serializes under the JSON key
 * FilterTurn.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsGetTurnDetail(
	@SerializedName("FilterTurn")
	@Expose
	val filterTurn: GetTurnDetailFilter,
) : ParametersWithSourceData()
