/*
 * Converts a document-update reply into a nullable UpdateDocuments for the caller after the reply
 * has gone through SessionResponseHandler.handle. A failed call reports null only while the stored
 * request passes isActive.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.reimbursement.model.update.UpdateDocuments
import android.content.Context
import com.zenneto.zenneto.api.model.LeerUpdateDocumentoReintegrosResponse
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 證件更新 callback。失敗、body 或 responseEntity 為空回 null。
 */
internal class DocumentUpdateCallback(
    private val context: Context,
    private val callback: (UpdateDocuments?) -> Unit,
    private val request: retrofit2.Call<*>
) : Callback<LeerUpdateDocumentoReintegrosResponse> {
    override fun onFailure(call: Call<LeerUpdateDocumentoReintegrosResponse>, t: Throwable) {
        if (request.isActive()) {
            callback(null)
        }
    }

    override fun onResponse(call: Call<LeerUpdateDocumentoReintegrosResponse>, response: Response<LeerUpdateDocumentoReintegrosResponse>) {
        SessionResponseHandler.handle(context, response)
        // body() is read again rather than stored, and the !! on the next line relies on this
        // check. A 2xx reply whose entity is null goes to the else branch, as does an error
        // status, whose body Retrofit leaves null.
        if (response.body() != null &&
            response.body()?.responseEntity != null) {
            callback(response.body()!!.responseEntity)
        } else {
            callback(null)
        }
    }
}
