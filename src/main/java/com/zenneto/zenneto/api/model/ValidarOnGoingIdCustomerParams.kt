/*
 * Ongoing-check request keyed by customer id; the Kotlin name customerId serializes as IdCustomer.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidarOnGoingIdCustomerParams(
    context: Context?,
    @Expose
    @SerializedName("IdCustomer")
    val customerId: Int): ValidarOnGoingParams(context)
