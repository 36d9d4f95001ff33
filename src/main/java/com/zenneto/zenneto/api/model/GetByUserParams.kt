/*
 * Request body that sends a single integer under the key CountryCode.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetByUserParams(
    @Expose
    @SerializedName("CountryCode")
    val countryCode: Int
)
