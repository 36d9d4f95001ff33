/*
 * One document type entry as found in the ResponseList of TiposDocumentosCapitaResponse: a code, a
 * description, an example value and the culture string sent back with it.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null types with no defaults, so each key is expected in the JSON, though
 * Gson does not enforce that.
 */
class TipoDocumentoCapitaResponse constructor( @Expose
                                               @SerializedName("DocumentTypeCode")
                                               val documentTypeCode: String,
                                               @Expose
                                               @SerializedName("DocumentTypeDescription")
                                               val documentTypeDescription: String,
                                               @Expose
                                               @SerializedName("DocumentExample")
                                               val documentExample: String,
                                               @Expose
                                               @SerializedName("CurrentUICulture")
                                               val currentUICulture: String)
