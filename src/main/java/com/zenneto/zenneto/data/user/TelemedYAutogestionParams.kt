/*
 * Request body that sends a national ID, a country code, optional coordinates and a SourceData
 * block. It also carries the Doc24 and SelfService flags, which both default to true.
 */
package com.zenneto.zenneto.data.user

import android.content.Context

import androidx.annotation.Keep

import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.zenneto.zenneto.data.json.ClienteUnicoSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class TelemedYAutogestionParams(
    @Expose @SerializedName("NationalID") var nationalID: String,
    @Expose @SerializedName("CountryCode") var countryCode: Int,
    @Expose @SerializedName("Lat") var lat:Double?,
    @Expose @SerializedName("Lng") var lng:Double?,
    @Expose @SerializedName("SourceData") var sourceData: ClienteUnicoSourceData,
    @Expose @SerializedName("Doc24") var doc24: Boolean = true,
    @Expose @SerializedName("SelfService") var selfService: Boolean =true
): Serializable
{
    // Builds the request from an express case. A null paxNationalID becomes an empty string, and
    // the coordinates pass through even when null. A new ClienteUnicoSourceData is built from ctx,
    // and both flags keep their true defaults.
    constructor(createCase: RequestCreateExpressCase, ctx: Context): this(
        createCase.paxNationalID?:"",
        createCase.voucherCountryCode,
        createCase.locationLatitude,
        createCase.locationLongitude,
        ClienteUnicoSourceData(ctx)
    )
}
