/*
 * Request model for a document upload, sent under the keys Name, Extension and FileData, with the
 * file data held as one string.
 */
package com.zenneto.telemedsdk.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class DocumentUploadDataParams(
    @Expose
    @SerializedName("Name")
    val name: String,
    @Expose
    @SerializedName("Extension")
    val extension: String,
    @Expose
    @SerializedName("FileData")
    val fileData: String
)
