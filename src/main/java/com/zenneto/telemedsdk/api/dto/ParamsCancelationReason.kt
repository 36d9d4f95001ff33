/*
 * Request parameters pairing a turn filter with a cancelation reason, serialized by Gson under the
 * keys FilterTurn and CancelationReason.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsCancelationReason(
	@SerializedName("FilterTurn")
	@Expose
	val filterTurn: CancelationReasonFilter,

	@SerializedName("CancelationReason")
	@Expose
	val cancelationReason: CancelationReason
) : ParametersWithSourceData()
