/*
 * Request body carrying one business code; Gson omits it when null.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessParams(@Expose @SerializedName("BusinessCode") val businessCode: String?)
