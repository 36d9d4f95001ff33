/*
 * Reads ErrorId, ResponseEntity and ApplicationEventTableName alongside the status code and
 * message held by ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * message may be null, but the elvis hands "" to ApiResponse instead, so a response built with a
 * null message ends up with an empty one.
 */
class CreateNewReimbursementResponse(statusCode: Int, message: String?,

                                     @Expose @SerializedName("ErrorId") val errorId: Int,
                                     @Expose @SerializedName("ResponseEntity") val responseEntity: CreateNewReimbursementResponseEntity,
                                     @Expose @SerializedName("ApplicationEventTableName") val applicationEventTableName: String
) : ApiResponse(statusCode, message  ?: "")
