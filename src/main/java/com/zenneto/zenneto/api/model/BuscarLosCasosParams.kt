/*
 * Request for a customer's cases, keyed only by IdCustomer, with the Context handed to
 * ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarLosCasosParams(
    @Expose @SerializedName("IdCustomer") val customerId: Int,
    ctx: Context) : ParametersWithSourceData(ctx) {
}
