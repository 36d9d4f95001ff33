/*
 * Carries the reimbursement list from "ResponseList". The list is nullable, so a missing list
 * arrives as null, and the status and message go to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.SerializedName

class LeerLosReintegrosResponse (@SerializedName("ResponseList") val responseList: List<ReintegrosPasajeros>?, statusCode:Int, Message:String) : ApiResponse(statusCode, Message)
