/*
 * Builds the request body for saving a dependent. The Dependiente is serialized under
 * "DependentCustomer", and the Context is handed to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GrabarDependienteParams(ctx: Context,
                              @Expose
                              @SerializedName("DependentCustomer")
                              var dependentCustomer: Dependiente) : ParametersWithSourceData(ctx) {


    companion object {
        @JvmStatic
        fun create(ctx: Context, unDependiente: Dependiente) = GrabarDependienteParams(ctx, unDependiente)
    }
}
