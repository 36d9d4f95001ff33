/*
 * Wraps the reply to the draft reimbursement list call: the list of per-customer entries plus
 * status code, message and error id, each read from its named JSON key.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListDraftReimbursementResponse(
        @Expose
        @SerializedName("ResponseList")
        val responseList: List<ListDraftReimbursement>,
        @Expose
        @SerializedName("StatusCode")
        val statusCode: Int,
        @Expose
        @SerializedName("Message")
        val message: String,
        @Expose
        @SerializedName("ErrorId")
        val errorId: Int)
