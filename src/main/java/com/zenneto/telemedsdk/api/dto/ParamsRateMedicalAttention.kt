package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * add rate
 */
data class ParamsRateMedicalAttention(
	@SerializedName("RequesterToken")
	@Expose
	val requesterToken: String,

	@SerializedName("Description")
	@Expose
	val description: String,

	@SerializedName("Rating")
	@Expose
	val rating: Int
) : ParametersWithSourceData()
