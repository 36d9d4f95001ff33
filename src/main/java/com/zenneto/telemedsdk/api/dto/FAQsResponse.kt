/*
 * Response envelope extending ResponseTelemed whose ResponseList of FAQ entries is nullable, so
 * readers must handle its absence.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.faqs.FAQ
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class FAQsResponse(
    @SerializedName("ResponseList")
    @Expose
    val responseList: ResponseList<FAQ>?
) : ResponseTelemed()
