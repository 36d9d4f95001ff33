/*
 * Request body for business form fields; "EMPRESA" defaults to TelemedHelper.appName when the
 * object is built, and the strategy to a fixed server class name.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessFieldsParams(@Expose @SerializedName("EMPRESA") val empresa: String = TelemedHelper.appName,
@Expose @SerializedName("StrategyFields") val strategyFields: String = "Telemed.Business.Api.Strategies.Fields.FieldsCensus")
