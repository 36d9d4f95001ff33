/*
 * Request parameters pairing a requester user token with a UI culture string, both serialized by
 * Gson.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsQuestions(
	@SerializedName("RequesterUserToken")
	@Expose
	val requesterUserToken: String,

	@SerializedName("CurrentUICulture")
	@Expose
	val currentUICulture: String = ConfigCache.getLanguageCode()
) : ParametersWithSourceData()
