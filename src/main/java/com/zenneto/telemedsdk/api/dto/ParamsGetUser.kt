/*
 * Request parameters holding a single login code, which Gson serializes under the key LoginCode.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsGetUser(
	@Expose
	@SerializedName("LoginCode")
	val loginCode: String
) : ParametersWithSourceData()
