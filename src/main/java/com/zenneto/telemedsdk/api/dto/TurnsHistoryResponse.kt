/*
 * Turn history response; unlike TipsResponse, "ResponseList" here is a plain JSON array of
 * CaseHeader with no "$values" wrapper.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseHeader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TurnsHistoryResponse(@Expose @SerializedName("ResponseList") val responseList: ArrayList<CaseHeader>?) : ResponseTelemed()
