/*
 * Response holding a nullable list of Mask entries under ResponseList.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMasksResponse(
    @Expose
    @SerializedName("ResponseList")
    val responseList: ArrayList<Mask>?
)
