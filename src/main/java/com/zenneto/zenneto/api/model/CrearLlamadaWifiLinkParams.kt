/*
 * Bundles a link type code with a CrearLlamadaWifiLinkData payload under LinkTypeCode and Data;
 * the Context goes only to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearLlamadaWifiLinkParams (

    @Expose @SerializedName("LinkTypeCode") val linkTypeCode: String,
    @Expose @SerializedName("Data") val data: CrearLlamadaWifiLinkData,
    ctx: Context
) : ParametersWithSourceData(ctx)
