/*
 * Describes the doctor of a case by a picture reference and text lines.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ProfilePicture is nullable; details is a non-null array of strings.
 */
class CaseDetailDoctor(
    @Expose
    @SerializedName("ProfilePicture")
    val profilePicture: String?,
    @Expose
    @SerializedName("Details")
    val details: Array<String>
)
