/*
 * Request body for uploading a document tied to a turn token. Gson writes DocumentUploadDataParams
 * as a nested object under DocumentUploadData.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsUploadFile (
    @Expose
    @SerializedName("RequesterTurnToken")
    val requesterTurnToken: String,
    @Expose
    @SerializedName("DocumentUploadData")
    val documentUploadData: DocumentUploadDataParams
) : ParametersWithSourceData()
