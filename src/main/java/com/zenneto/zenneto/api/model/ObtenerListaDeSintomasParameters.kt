/*
 * Request parameters carrying only a language code.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.data.MyUrls
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The default calls MyUrls.getLanguage() whenever an instance is built without an argument.
 */
class ObtenerListaDeSintomasParameters (
        @Expose @SerializedName("LanguageCode") val languageCode : String = MyUrls.getLanguage()
)
