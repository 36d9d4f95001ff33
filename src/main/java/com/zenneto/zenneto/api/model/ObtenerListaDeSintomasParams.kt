/*
 * Request parameters for the symptom list call, serialized by Gson under the keys Parameters,
 * CurrentUICulture and ApplicationName.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.data.MyUrls
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are read at construction: a new parameters object, MyUrls.getLanguage(), and the fixed
 * name android.
 */
class ObtenerListaDeSintomasParams
/**
 * ObtenerListaDeSintomasParams builder
 * @param parameters  ObtenerListaDeSintomasParameters
 * @param currentUICulture  String
 * @param applicationName  String
 */
(@field:Expose
 @field:SerializedName("Parameters")
 val parameters: ObtenerListaDeSintomasParameters = ObtenerListaDeSintomasParameters(),
 @field:Expose
 @field:SerializedName("CurrentUICulture")
 val currentUICulture: String = MyUrls.getLanguage(), @field:Expose
 @field:SerializedName("ApplicationName")
 val applicationName: String = "android")
