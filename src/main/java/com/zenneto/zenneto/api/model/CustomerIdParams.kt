/*
 * Sends a customer id under the IdCustomer key and passes the Context to the
 * ParametersWithSourceData constructor.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerIdParams(
    ctx: Context,
    @Expose
    @SerializedName("IdCustomer")
    val customerId: Int
) : ParametersWithSourceData(ctx) {
    companion object {
        @JvmStatic
        fun create(ctx: Context, customerId: Int): CustomerIdParams {
            return CustomerIdParams(ctx, customerId)
        }
    }

}
