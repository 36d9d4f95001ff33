/*
 * Request body with one nullable field, written under the JSON key RequesterUserToken.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParamsReasonsCancelation (
    @Expose
    @SerializedName("RequesterUserToken")
    val requesterUserToken: String?) {
}
