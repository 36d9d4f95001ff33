/*
 * Bundles a reimbursement under "Reimbursement" and the creation config under
 * "NewReimbursementConfig", plus whether more expenses may be added.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeerReintegroDetailInfo(
    @Expose
    @SerializedName("EnabledAddExpenses")
    val enabledAddExpenses: Boolean,
    @Expose
    @SerializedName("Reimbursement")
    val reimbursement: LeerReintegroDetail,
    @Expose
    @SerializedName("NewReimbursementConfig")
    val config: LeerReintegroConfig
)
