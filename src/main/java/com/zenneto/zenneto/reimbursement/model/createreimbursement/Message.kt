/*
 * Gson maps the JSON CreateStatus field onto this nullable string, which stays null when the field
 * is absent.
 */
package com.zenneto.zenneto.reimbursement.model.createreimbursement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message {
    @Expose
    @SerializedName("CreateStatus")
    var createStatus: String? = null
}
