/*
 * Carries the UpdateDocuments that Gson reads from the "ResponseEntity" key, while the status code
 * and message are handed up to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.reimbursement.model.update.UpdateDocuments
import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerUpdateDocumentoReintegrosResponse (
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: UpdateDocuments, statusCode:Int, Message:String
) : ApiResponse(statusCode, Message)
