/*
 * Response wrapper for a draft lookup: status code, message, error id, an event table name and the
 * draft itself.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Of these fields, only responseEntity is nullable, so a reply without a draft still fits this
 * type.
 */
class GetDraftReimbursementResponse(

    @Expose
    @SerializedName("StatusCode")
    val statusCode: Int,

    @Expose
    @SerializedName("Message")
    val message: String,

    @Expose
    @SerializedName("ErrorId")
    val errorId: Int,

    @Expose
    @SerializedName("ApplicationEventTableName")
    val applicationEventTableName: String,

    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: GetDraftReimbursement?
)
