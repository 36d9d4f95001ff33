/*
 * Describes one spending in the JSON request form, with concept, currency and country given as Int
 * ids rather than objects, and its attached files as nested entries.
 */
package com.zenneto.zenneto.reimbursementOLD.model.createreimbursement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpendingBody(
    @Expose
    @SerializedName("IdConcept")
    var idConcept: Int,

    @Expose
    @SerializedName("IdCurrency")
    var idCurrency: Int,

    @Expose
    @SerializedName("Import")
    var `import`: Float,

    @Expose
    @SerializedName("Country")
    var country: Int,

    @Expose
    @SerializedName("EventDate")
    var date: String,

    @Expose
    @SerializedName("Documents")
    var documents: List<SpendingDocumentBody>
) {
    /**
     * One attached file of a spending, sent as two strings under File and FileType.
     */
    class SpendingDocumentBody(
        @Expose
        @SerializedName("File")
        var file: String,

        @Expose
        @SerializedName("FileType")
        var fileType: String
    )
}
