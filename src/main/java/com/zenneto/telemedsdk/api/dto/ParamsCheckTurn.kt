/*
 * Request parameters carrying only a requester turn token, which Gson writes under the JSON key
 * RequesterTurnToken.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsCheckTurn(
	@SerializedName("RequesterTurnToken")
	@Expose
	val requesterTurnToken: String
) : ParametersWithSourceData()
