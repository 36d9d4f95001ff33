/*
 * One template section item as read by Gson, with each field keyed by its @SerializedName.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only description is typed nullable. Gson sets fields directly, so a missing key can still leave
 * the other fields null.
 */
class TemplateSectionItems constructor(@Expose @SerializedName("Code") val code: String,
                                       @Expose @SerializedName("Title") val title: String,
                                       @Expose @SerializedName("Body") val body: String,
                                       @Expose @SerializedName("ImageURL") val imageURL: String,
                                       @Expose @SerializedName("ExternalLink") val externalLink: String,
                                       @Expose @SerializedName("Description") val description: String?)
