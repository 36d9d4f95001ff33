/*
 * Result of a reimbursement update, read by Gson. Unlike the ApiResponse subclasses, it declares
 * the status code and message itself, plus an error id and an event table name.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateReintegrosResponse constructor( @Expose @SerializedName("StatusCode") val statusCode: Int,
                                            @Expose @SerializedName("Message") val message: String,
                                            @Expose @SerializedName("ErrorId") val errorId: Int,
                                            @Expose @SerializedName("ApplicationEventTableName") val applicationEventTableName: String)
