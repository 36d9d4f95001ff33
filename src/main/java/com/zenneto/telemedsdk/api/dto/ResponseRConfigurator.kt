/*
 * Generic "ResponseList" response; because of erasure, Gson must be given the full generic type to
 * build T items.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseRConfigurator<T>(@Expose @SerializedName("ResponseList") var responseList: ResponseList<T>?): ResponseTelemed()
