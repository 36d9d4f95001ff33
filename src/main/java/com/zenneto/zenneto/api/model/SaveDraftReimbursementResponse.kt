/*
 * Reply to a draft save, mapped field by field without extending ApiResponse, so it declares its
 * own status code and message next to an error id and an event table name.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveDraftReimbursementResponse(
    @Expose @SerializedName(value = "StatusCode")
    val statusCode: Int,
    @Expose @SerializedName(value = "Message")
    val message: String,
    @Expose @SerializedName(value = "ErrorId")
    val errorId: Int,
    @Expose @SerializedName(value = "ApplicationEventTableName")
    val applicationEventTableName: String
)
