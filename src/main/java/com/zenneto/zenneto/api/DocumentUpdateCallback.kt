package com.zenneto.zenneto.api

import android.content.Context
import com.zenneto.zenneto.api.model.LeerUpdateDocumentoReintegrosResponse
import com.zenneto.zenneto.utiles.CallUtils
import com.zenneto.zenneto.utiles.SessionResponseHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 證件更新 callback。失敗、body 或 responseEntity 為空回 null。
 */
internal class DocumentUpdateCallback(
    private val context: Context,
    private val callback: (GetReintegrosDocumentoIdentidadEntity?) -> Unit,
    private val request: retrofit2.Call<*>
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (CallUtils.isNotCanceled(request)) {
            callback(null)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        SessionResponseHandler.handle(context, response)
        // The null-body check comes first, which keeps the later non-null assertion on the body
        // from throwing.
        if (response.body() != null &&
            (response.body() as LeerUpdateDocumentoReintegrosResponse?)?.responseEntity != null) {
            callback((response.body()!! as LeerUpdateDocumentoReintegrosResponse).responseEntity)
        } else {
            // An empty body and a missing responseEntity are reported alike, as null.
            callback(null)
        }
    }
}
