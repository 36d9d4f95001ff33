/*
 * Gson request parameters whose three fields all have defaults, so ParamsGetFAQs() alone yields a
 * complete request.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParamsGetFAQs(
	@SerializedName("LanguageCode")
	@Expose
	val languageCode: String = ConfigCache.getLanguageCode(),

	@SerializedName("ConfigurationPath")
	@Expose
	val configurationPath: String = "BusinessGlobalConfig>FrequentlyAskedQuestions",

	@SerializedName("LogApiCallsStatus")
	@Expose
	val logApiCallsStatus: Int = 2,
) : ParametersWithSourceData()
