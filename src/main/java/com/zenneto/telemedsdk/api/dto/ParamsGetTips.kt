/*
 * Gson request parameters with defaults for every field, so ParamsGetTips() builds a full request
 * without arguments.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParamsGetTips(
	@SerializedName("LanguageCode")
	@Expose
	val languageCode: String = ConfigCache.getLanguageCode(),

	@SerializedName("ConfigurationPath")
	@Expose
	val configurationPath: String = "BusinessGlobalConfig>TipsInWaitingLine",

	@SerializedName("LogApiCallsStatus")
	@Expose
	val logApiCallsStatus: Int = 2
) : ParametersWithSourceData()
