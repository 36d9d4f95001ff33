/*
 * Adds a nullable list of document types to ApiResponse's status code and message, so callers must
 * handle a missing ResponseList as well as an empty one.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TiposDocumentosCapitaResponse constructor( @Expose
                                                 @SerializedName("ResponseList")
                                                 val responseList: List<TipoDocumentoCapitaResponse>?,
                                                 statusCode: Int, Message: String):ApiResponse(statusCode, Message)
