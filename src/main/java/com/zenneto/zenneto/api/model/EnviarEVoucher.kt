/*
 * Request body that sends a voucher string to an email address, with pais passed as an Int.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnviarEVoucher(
    @SerializedName("EmailTo")
    @Expose
    val emailTo: String,

    @SerializedName("Pais")
    @Expose
    val pais: Int,

    @SerializedName("Voucher")
    @Expose
    val voucher: String
)
