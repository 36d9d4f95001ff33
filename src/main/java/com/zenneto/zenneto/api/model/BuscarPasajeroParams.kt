/*
 * Request body for looking up a passenger by country, voucher and national ID together with a
 * reCAPTCHA token. Gson writes each @Expose field under its @SerializedName key. The context is
 * only handed to the ParametersWithSourceData base.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarPasajeroParams(
        ctx: Context,
        @Expose @SerializedName("CountryCode") val countryCode: Int,
        @Expose @SerializedName("VoucherCode") val voucherCode: Int,
        @Expose @SerializedName("NationalId") val nationalId: String,
        @Expose @SerializedName("RecaptchaResponse") val recaptchaToken: String,
        @Expose @SerializedName("Platform") val platform: String = "android"
) : ParametersWithSourceData(ctx) {
    companion object {
        @JvmStatic
        fun create(ctx: Context, countryCode: Int, voucherCode: Int, documento: String, recaptchaToken: String): BuscarPasajeroParams {
            // Platform is left at its default, so every request built through create sends
            // "android".
            return BuscarPasajeroParams(ctx, countryCode, voucherCode, documento, recaptchaToken)
        }
    }
}
