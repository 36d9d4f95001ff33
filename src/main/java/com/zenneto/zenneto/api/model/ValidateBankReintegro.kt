/*
 * Bank validation result: a validity flag and an optional message type.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateBankReintegro(
    @Expose
    @SerializedName("IsValid")
    val isValid: Boolean,
    @Expose
    @SerializedName("MsgType")
    val msgType: String?
) {
    /**
     * These are the codes for msgType. Since "OK" is a prefix of "OK_USD", only an exact
     * comparison tells them apart.
     */
    companion object {
        const val RESPUESTA_OK = "OK"
        const val RESPUESTA_OK_USD = "OK_USD"
        const val RESPUESTA_ERROR = "ERROR"
    }
}
