/*
 * Request body that pairs a string map, whose values may be null, with a culture code. Unless a
 * code is passed in, MyUrls.getLanguage() supplies it again each time an instance is built.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.data.MyUrls
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnviarFormularioParams (
    @Expose
    @SerializedName("Parameters")
    val parameters: java.util.HashMap<String, String?>,
    @Expose
    @SerializedName("CurrentUICulture")
    val currentUICulture: String = MyUrls.getLanguage()
)
