/*
 * Reply to a delete-dependent call, adding RegisteredId and ErrorId to the code and message passed
 * to ApiResponse.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.utiles.ApiResponse

class BorrarDependienteResponse(val RegisteredId: Int,
                                val ErrorId: Int,
                                code: Int, message: String) : ApiResponse(code, message) {
}
