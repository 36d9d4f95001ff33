/*
 * Response wrapper whose entity is a loose map of configuration settings.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Gson fills values typed Any with its generic types, so a JSON number arrives as a Double by
 * default.
 */
class ObtenerConfiguracionesResponse(@SerializedName("ResponseEntity") @Expose val responseEntity: HashMap<String, Any>?,
                                     code: Int = 0, message: String = "") :
        ApiResponse(code, message)
