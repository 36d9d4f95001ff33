/*
 * Request body sending the user's login with the chosen reimbursement type id, under the key
 * spelled IdReimbursmentType.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewReimbursementReq(
        @SerializedName("Login") @Expose
        val login: MobileUserLogin,

        @SerializedName("IdReimbursmentType") @Expose
        val reimbursmentTypeId: Int)
