/*
 * Request to list cases of one type for a customer and one dependent, sent as IdCustomer,
 * IdDependent and TypeCase. The Context only reaches the superclass.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarCasosPorTipoParams(
    @Expose @SerializedName("IdCustomer") val customerId: Int,
    @Expose @SerializedName("IdDependent") val dependienteId: Int,
    @Expose @SerializedName("TypeCase") val tipo: Int,
    ctx: Context) : ParametersWithSourceData(ctx) {
}
