/*
 * Holds a saved reimbursement draft, keyed by draftRefundGuid, with the customer, the step it was
 * saved in and the save date.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so an empty draft can be built and filled in later.
 */
data class DraftReimbursement(

    @SerializedName("DraftRefundGuid")
    @Expose
    var draftRefundGuid: String = "",

    @SerializedName("IdCustomer")
    @Expose
    var customerId: Int? = 0,

    @SerializedName("SavedInStep")
    @Expose
    var savedInStep: String? = "",

    @SerializedName("SavedDate")
    @Expose
    var savedDate: String? = ""
)
