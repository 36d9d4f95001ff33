/*
 * Business record from the server; "Plans" arrives as a single string, not a list, and any field
 * may be null.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Business(@Expose @SerializedName("Id") val id: Int?, @Expose @SerializedName("Code") val code: String?, @Expose @SerializedName("Name") val name: String?, @Expose @SerializedName("Plans") val plans: String?)
