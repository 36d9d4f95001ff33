/*
 * Unlike the other responses, it does not extend ApiResponse and maps "StatusCode" and "Message"
 * itself, next to the detail held under "ResponseEntity".
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerReintegroDetailResponse (
    @Expose
    @SerializedName("ResponseEntity")
    val responseEntity: LeerReintegroDetailInfo,
    @Expose
    @SerializedName("StatusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("Message")
    val message: String
)
