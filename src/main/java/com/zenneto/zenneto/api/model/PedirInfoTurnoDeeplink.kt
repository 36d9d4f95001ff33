/*
 * Request parameters that hold a customer id and a pair of coordinates, each under the capitalized
 * JSON key in its annotation.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * context and the optional sourceData are plain constructor parameters passed to the base, not
 * properties of this class.
 */
class PedirInfoTurnoDeeplink (
        context: Context?,
        @SerializedName("IdCustomer")
        @Expose
        val customerId: Int,

        @SerializedName("Latitude")
        @Expose
        val latitude: Double,

        @SerializedName("Longitude")
        @Expose
        val longitude: Double,

        sourceData : String?
) : ParametersWithSourceData(context, sourceData)
