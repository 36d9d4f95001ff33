/*
 * Maps the "ResponseEntity" of a single-turn detail call to CaseDetail, next to the inherited
 * response status.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TurnDetailResponse(@Expose @SerializedName("ResponseEntity") val responseEntity: CaseDetail) : ResponseTelemed()
