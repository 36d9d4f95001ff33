package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * get the doctor information
 */
data class ParamsGetDoctorInfo(
	@SerializedName("FilterTelemedUser")
	@Expose
	val filterTelemedUser: GetDoctorTurnToken,

	@SerializedName("FillPropertyList")
	@Expose
	val fillPropertyList: List<String> = listOf("UserInfo", "Image")
) : ParametersWithSourceData()
