/*
 * Request parameters wrapping a FilterTelemedUser object, which Gson serializes as the nested JSON
 * field FilterTelemedUser.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsGetCurrentTurn(
	@SerializedName("FilterTelemedUser")
	@Expose
	val filterTelemedUser: FilterTelemedUser
) : ParametersWithSourceData()
