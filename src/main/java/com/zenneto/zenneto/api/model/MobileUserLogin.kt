/*
 * Identifies a mobile user by a document number, which may be null, and a numeric country code.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileUserLogin(
        @Expose
        @SerializedName("DocumentNumber")
        val documentNumber: String?,
        @Expose
        @SerializedName("CountryCode")
        val countryCode: Int)
