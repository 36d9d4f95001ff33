/*
 * Gson model for one reimbursement read from JSON keys such as "Status" and "Type", with its type
 * nested as a Type object.
 */
package com.zenneto.zenneto.reimbursementOLD.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Reimbursement : Serializable {
    @Expose
    @SerializedName("Id")
    var id: Int? = null

    @Expose
    @SerializedName("RejectDescription")
    var rejectDescription: String? = null

    @Expose
    @SerializedName("SpecialConsiderations")
    var specialConsiderations: String? = null

    @Expose
    @SerializedName("StartDate")
    var startDate: String? = null

    @Expose
    @SerializedName("Status")
    var status: Int = 0

    @Expose
    @SerializedName("Type")
    var type: Type? = null

    /**
     * Named Int values of status; status stays 0 when no value is assigned.
     */
    companion object {
        const val RECIBIDO = 2
        const val RECHAZADO = 6
    }
}
