/*
 * Sends file content under FileContent; unlike CustomerIdParams, the Context comes last in the
 * constructor.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataRecipeParams(
        @Expose
        @SerializedName("FileContent")
        val fileContent: String,
        ctx: Context
) : ParametersWithSourceData(ctx
)
