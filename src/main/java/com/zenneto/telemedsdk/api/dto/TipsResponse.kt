/*
 * Tips response: "ResponseList" holds the "$values" wrapper, so callers reach the Tip items
 * through responseList?.values.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.waitingRoom.Tip
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TipsResponse (@Expose @SerializedName("ResponseList") val responseList: ResponseList<Tip>?) : ResponseTelemed()
