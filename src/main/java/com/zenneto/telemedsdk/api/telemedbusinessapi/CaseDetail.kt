/*
 * Carries the full detail of one case: its turn, doctor, titled text groups and attached
 * documents.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName

/**
 * Details and documents are non-null arrays, unlike the other three fields.
 */
class CaseDetail(
    @SerializedName("TurnId") val turnId: Int?,
    @SerializedName("TurnDate") val turnDate: String?,
    @SerializedName("Doctor") val doctor: CaseDetailDoctor?,
    @SerializedName("Details") val details: Array<CaseDetailDetail>,
    @SerializedName("Documents") val documents: Array<CaseDetailDocument>
)
