/*
 * Request parameters wrapping a GetTurnsHistoryFilter, which Gson writes under the JSON key
 * FilterTelemedUser.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsGetTurnsHistory(
	@SerializedName("FilterTelemedUser")
	@Expose
	val filterTelemedUser: GetTurnsHistoryFilter
) : ParametersWithSourceData()
