/*
 * Sends a case ID with its Document list under the CaseID and Documents keys; ctx is not a
 * property and only reaches the superclass.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrearCasoDocumentsParams (
        @Expose @SerializedName("CaseID") val caseID: Int,
        @Expose @SerializedName("Documents") val documents: List<Document>,
        ctx: Context
) : ParametersWithSourceData(ctx)
