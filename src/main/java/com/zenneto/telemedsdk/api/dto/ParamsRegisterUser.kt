/*
 * Request body for registering a user. Gson writes each field under its PascalCase key, and the
 * plan list goes out as a JSON array of BusinessPlan objects.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessPlan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson also writes the fields this class inherits from ParametersWithSourceData. Because it is a
 * data class, equals and copy cover only the six constructor properties.
 */
data class ParamsRegisterUser constructor(
    @Expose
    @SerializedName("LoginCode")
    val loginCode:String,
    @Expose
    @SerializedName("Name")
    val name:String,
    @Expose
    @SerializedName("LastName")
    val lastName:String,
    @Expose
    @SerializedName("DocumentTypeCode")
    val documentTypeCode: String,
    @Expose
    @SerializedName("DocumentNumber")
    val documentNumber:String,
    @Expose
    @SerializedName("FilterBusinessPlans")
    val filterBusinessPlans:List<BusinessPlan>
):ParametersWithSourceData()
