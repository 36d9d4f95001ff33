/*
 * Models one reimbursement entry read from JSON. It holds an optional Id, a numeric status, two
 * free-text notes, a nested Type and a start date kept as a string.
 */
package com.zenneto.zenneto.reimbursement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Reimbursement : Serializable {

    @Expose
    @SerializedName("Id")
    var id: Int? = null

    @Expose
    @SerializedName("Status")
    var status: Int = 0

    @Expose
    @SerializedName("SpecialConsiderations")
    var specialConsiderations: String? = null

    @Expose
    @SerializedName("RejectDescription")
    var rejectDescription: String? = null

    @Expose
    @SerializedName("Type")
    var type: Type? = null

    @Expose
    @SerializedName("StartDate")
    var startDate: String? = null

    /**
     * Named status codes for comparing with status, which starts at 0 and so matches neither
     * constant until a value is read.
     */
    companion object {
        const val RECIBIDO = 2
        const val RECHAZADO = 6
    }
}
